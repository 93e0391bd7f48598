/*
 * Robolectric tests of MineActivity's title and row labels and of the screens its rows open.
 * tapRow clicks a row, drains the main looper and returns the intent it started. That intent is
 * passed to buildActivity, so each target screen starts with the same extras MineActivity sent.
 * The feedback test checks that empty text is refused with a toast and that typed text leaves in
 * an ACTION_SEND intent.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.activty.AboutActivity;
import com.zenrelin.icon.activty.FeedbackActivity;
import com.zenrelin.icon.activty.MineActivity;
import com.zenrelin.icon.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The 我的 page and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Rebuilt for every test, so intents started in one test do not remain queued for another.
     */
    private final MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

    /**
     * Returns null if the row starts nothing, and later code would then build its screen without
     * the expected extras.
     */
    private Intent tapRow(int rowId) {
        mine.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mine).getNextStartedActivity();
    }

    /**
     * Reads the QMUI top bar's title view; a different view type under R.id.topbar would throw
     * ClassCastException.
     */
    private static String title(android.app.Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    @Test
    public void minePageShowsItsTitleAndRows() {
        assertEquals("我的", title(mine));
        assertEquals("意见反馈", ((TextView) mine.findViewById(R.id.feedback)).getText().toString());
        assertEquals("隐私政策", ((TextView) mine.findViewById(R.id.layoutPrivacy)).getText().toString());
        assertEquals("用户协议", ((TextView) mine.findViewById(R.id.policy)).getText().toString());
        assertEquals("关于我们", ((TextView) mine.findViewById(R.id.layoutAbout)).getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTypedText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tapRow(R.id.feedback)).setup().get();
        // No looper idle follows, so the toast check relies on the empty-text check running inside
        // the click itself.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Not finishing means the refused submit keeps the screen open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("图标很好看");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser intent does,
        // so the inner intent is read from there.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("图标很好看", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyRowsOpenPolicyAndAgreement() {
        // The policy and the agreement use the same PrivacyActivity class, so only the intent from
        // each row decides the title and text shown.
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, tapRow(R.id.layoutPrivacy)).setup().get();
        assertEquals("隐私政策", title(policy));
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.tv_content)).getText().toString());
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, tapRow(R.id.policy)).setup().get();
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tapRow(R.id.layoutAbout)).setup().get();
        // The version label is expected as the fixed text "版本 1.0".
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
