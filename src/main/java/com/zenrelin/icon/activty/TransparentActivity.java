/*
 * Works as a pass-through launcher: it reads an id from its intent, finds the stored icon record
 * with that uid, and starts that app's launcher activity before closing itself.
 */
package com.zenrelin.icon.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrelin.icon.entity.IconModel;

import org.litepal.LitePal;

/**
 * The target of every shortcut: opens the app stored for the shortcut's id, then closes.
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        // A null id skips the database query entirely.
        IconModel model = id == null ? null : LitePal.where("uid = ?", id).findFirst(IconModel.class);
        // The app starts only when isShortcut is true and a record was found; otherwise nothing
        // opens and the activity just finishes.
        if (getIntent().getBooleanExtra("isShortcut", false) && model != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName(model.getPackage(), model.getMainAct());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
