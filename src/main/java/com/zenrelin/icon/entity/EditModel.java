/*
 * Database row for LitePal pairing a public name with a path.
 */
package com.zenrelin.icon.entity;

import org.litepal.crud.LitePalSupport;

public class EditModel extends LitePalSupport {

    public String name;

    public String path;

    public EditModel() {
    }
}
