/*
 * Collects feedback text and passes it, as plain text with a subject built from the app name, to
 * whichever app the user picks in a send chooser.
 */
package com.zenrelin.icon.activty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.ad.AdActivity;

/**
 * Hands the typed feedback to an app that sends it, then closes.
 */
public class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty; it is refused with a
            // toast and the screen stays open.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(mActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈");
            send.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick the sending app, and the screen finishes straight
            // away whether or not anything is actually sent.
            startActivity(Intent.createChooser(send, "发送反馈"));
            finish();
        });
    }
}
