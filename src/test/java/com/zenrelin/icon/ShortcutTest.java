/*
 * Robolectric tests of ThActivity, the shortcut maker, and of TransparentActivity, which a
 * shortcut opens. setUp marks pin requests as supported and builds ThActivity with an icon
 * resource in its "path" extra. install registers fake launchable apps; pick hands back an
 * IconModel as IconsActivity would; create types a name, clicks create and drains the looper. The
 * tests check input refusal, the pinned ShortcutInfo and its intent, the IconModel row stored
 * through LitePal, the toast after the pin broadcast, updates on a repeated name, and how a
 * shortcut id is matched to a stored uid.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.icon.activty.IconsActivity;
import com.zenrelin.icon.activty.ThActivity;
import com.zenrelin.icon.activty.TransparentActivity;
import com.zenrelin.icon.adapter.IconGridAdapter2;
import com.zenrelin.icon.entity.IconModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

/**
 * Picking an app, creating and updating its shortcut, and opening the app from the shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private ShortcutManager shortcuts;
    private ThActivity th;

    @Before
    public void setUp() {
        shortcuts = app.getSystemService(ShortcutManager.class);
        // Reports pinning as supported, which the checks on getPinnedShortcuts below depend on.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        th = Robolectric.buildActivity(ThActivity.class, new Intent().putExtra("path", R.mipmap.icon_jx02)).setup().get();
    }

    /**
     * Registers one MAIN/LAUNCHER entry for the given package; the system flag decides which of
     * IconsActivity's two grids should list it.
     */
    private static void install(String pkg, String label, boolean system) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ActivityInfo main = new ActivityInfo();
        main.packageName = pkg;
        // The activity name pkg + ".Main" matches the main activity that appModel sets.
        main.name = pkg + ".Main";
        main.nonLocalizedLabel = label;
        main.applicationInfo = appInfo;
        ResolveInfo launchable = new ResolveInfo();
        launchable.activityInfo = main;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launchable);
    }

    /** Taps 选择应用 and hands back the app as IconsActivity does. */
    private void pick(IconModel picked) {
        th.findViewById(R.id.tosA).performClick();
        Intent asked = shadowOf(th).getNextStartedActivity();
        // Robolectric does not pass results between activities, so the result is replayed against
        // the intent ThActivity started.
        shadowOf(th).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("icon", picked));
    }

    private static IconModel appModel(String pkg, String title) {
        IconModel model = new IconModel();
        model.setTitle(title);
        // The title and the name are both set to the app title.
        model.setName(title);
        model.setPackage(pkg);
        model.setMainAct(pkg + ".Main");
        return model;
    }

    private void create(String name) {
        ((EditText) th.findViewById(R.id.name)).setText(name);
        th.findViewById(R.id.btn_createIcon).performClick();
        // Drains the looper so posted work from the click, such as toasts or pins, is done before
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickAppListsLaunchableAppsAndReturnsTheTappedOne() throws Exception {
        install("com.example.notes", "便签", false);
        install("com.example.clock", "时钟", true);
        th.findViewById(R.id.tosA).performClick();
        Intent asked = shadowOf(th).getNextStartedActivity();
        assertEquals(IconsActivity.class.getName(), asked.getComponent().getClassName());

        IconsActivity icons = Robolectric.buildActivity(IconsActivity.class, asked).setup().get();
        // Polls for at most 200 rounds of 10 ms, about 2 s; the sleep lets background work run,
        // and idle runs what it posts to the main thread, until the icon lists show.
        for (int i = 0; i < 200 && !icons.findViewById(R.id.ll_icons).isShown(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView users = icons.findViewById(R.id.recycler_icons1);
        RecyclerView system = icons.findViewById(R.id.recycler_icons2);
        // The clock is the only system app installed here, so it is expected at index 0 of the
        // system grid.
        assertEquals("时钟", ((IconGridAdapter2) system.getAdapter()).getItem(0).getTitle());
        List<IconModel> userApps = ((IconGridAdapter2) users.getAdapter()).getData();
        int notes = 0;
        while (!"便签".equals(userApps.get(notes).getTitle())) notes++;
        users.findViewHolderForAdapterPosition(notes).itemView.performClick();

        assertTrue(icons.isFinishing());
        // Replays IconsActivity's recorded result code and intent into ThActivity, as the system
        // would.
        shadowOf(th).receiveResult(asked, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        assertEquals("便签", ((TextView) th.findViewById(R.id.tosA)).getText().toString());
    }

    @Test
    public void createRefusesMissingNameOrAppThenPinsAndStores() {
        // A name of only spaces is refused as empty.
        create("  ");
        assertEquals("请输入图标名称", ShadowToast.getTextOfLatestToast());
        create("笔记");
        // The name is checked before the linked app, so a named shortcut with no app gets the
        // second message.
        assertEquals("请选择关联应用", ShadowToast.getTextOfLatestToast());

        pick(appModel("com.example.notes", "便签"));
        create("笔记");
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        // The first shortcut gets id "1", and its stored uid is 1 to match; the next one in this
        // test gets "2".
        assertEquals("1", pinned.getId());
        assertEquals("笔记", pinned.getShortLabel().toString());
        Intent opens = pinned.getIntent();
        assertEquals(TransparentActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("id"));
        assertEquals("笔记", opens.getStringExtra("name"));
        assertTrue(opens.getBooleanExtra("isShortcut", false));
        // Reads back the row stored for the name through LitePal's query API.
        IconModel stored = LitePal.where("name = ?", "笔记").findFirst(IconModel.class);
        assertEquals(1, stored.getUid());
        assertEquals("com.example.notes", stored.getPackage());
        assertEquals("com.example.notes.Main", stored.getMainAct());
        assertEquals("便签", stored.getTitle());

        // The launcher reports the pin.
        app.sendBroadcast(new Intent(g.d.a.a.c.c_3.PINNED).setPackage(app.getPackageName()).putExtra("id", "1").putExtra("label", "笔记"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        pick(appModel("com.example.todo", "待办"));
        create("待办");
        assertEquals("2", shortcuts.getPinnedShortcuts().get(1).getId());
    }

    @Test
    public void onHuaweiAndSamsungThePinShowsNoToast() {
        // With the manufacturer set to SAMSUNG, the pin broadcast is expected to bring no toast.
        ShadowBuild.setManufacturer("SAMSUNG");
        pick(appModel("com.example.notes", "便签"));
        create("笔记");
        // Sent without extras, unlike the broadcast in the creation test.
        app.sendBroadcast(new Intent(g.d.a.a.c.c_3.PINNED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric clears toasts between tests, so null means no toast at all in this test.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sameNameUpdatesTheShortcutAndItsRecord() {
        pick(appModel("com.example.notes", "便签"));
        create("笔记");
        pick(appModel("com.example.todo", "待办"));
        // A second create under the same name but another app should update rather than add.
        create("笔记");

        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        List<IconModel> stored = LitePal.findAll(IconModel.class);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getUid());
        assertEquals("com.example.todo", stored.get(0).getPackage());
    }

    @Test
    public void setOpensTheAppSettingsPage() {
        th.findViewById(R.id.tv_set).performClick();
        Intent settings = shadowOf(th).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void shortcutOpensTheStoredAppOrNothing() {
        IconModel model = appModel("com.example.notes", "便签");
        // The stored uid 5 is what the string id "5" in the shortcut intent must match.
        model.setUid(5);
        model.save();
        // Each build copies this base intent, so the two launches differ only in their id extra.
        Intent shortcut = new Intent(app, TransparentActivity.class).putExtra("name", "笔记").putExtra("isShortcut", true);

        TransparentActivity opened = Robolectric.buildActivity(TransparentActivity.class, new Intent(shortcut).putExtra("id", "5")).setup().get();
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), shadowOf(opened).getNextStartedActivity().getComponent());
        assertTrue(opened.isFinishing());

        // No record has uid 9, so nothing should start, and the activity still finishes.
        TransparentActivity unknown = Robolectric.buildActivity(TransparentActivity.class, new Intent(shortcut).putExtra("id", "9")).setup().get();
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertTrue(unknown.isFinishing());
    }
}
