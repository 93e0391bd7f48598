/*
 * Describes one app shortcut target (its name, icon bitmap, shortcut title, package, launch
 * activity, a nullable id and a uid) and can be stored through LitePal or passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, since a Parcel carries no field names.
 */
package com.zenrelin.icon.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class IconModel extends LitePalSupport implements Parcelable {
    //APP的名称
    private String name;
    //APP的图标
    private Bitmap icon;
    //添加到桌面的应用名称
    private String title;
    //当前要操作的APP的包名
    private String Package;
    //当前要操作的APP的启动activity
    private String mainAct;
    //第三方应用id
    private Long id;
    //当前要操作的APP的id
    private int uid;

    public IconModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: name, title, Package, icon, id
     * flag, optional id, mainAct, uid; reordering either side shifts every later value.
     */
    protected IconModel(Parcel in) {
        name = in.readString();
        title = in.readString();
        Package = in.readString();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        // A 0 byte means id was null and no long follows; any other byte means the next long read
        // is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        mainAct = in.readString();
        uid = in.readInt();
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            return new IconModel(in);
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };

    public Bitmap getIcon() {
        return icon;
    }
    public Long getId() {
        return this.id;
    }

    public String getMainAct() {
        return mainAct;
    }

    public String getName() {
        return name;
    }

    public String getPackage() {
        return Package;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMainAct(String mainAct) {
        this.mainAct = mainAct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(Package);
        dest.writeParcelable(icon, flags);
        // A Long cannot be written as null, so a marker byte of 0 or 1 goes first; for example id
        // 5 is written as byte 1 followed by long 5.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(mainAct);
        dest.writeInt(uid);
    }
}
