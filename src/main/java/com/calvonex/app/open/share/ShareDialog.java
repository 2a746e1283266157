/*
 * Dialog with a share button and a cancel button. init stores the activity and the share texts.
 * Tapping share sends them as plain text through the system chooser, and either button then closes
 * the dialog.
 */
package com.calvonex.app.open.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvonex.app.R;

/**
 * 分享对话框：把标题、内容和链接以文本交给系统分享（ACTION_SEND）
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private final TextView tvTitle;
    private final View btnShareApp;

    public ShareDialog(Context context) {
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_share);
        tvTitle = findViewById(R.id.tv_share_title);
        btnShareApp = findViewById(R.id.btn_share_app);
        btnShareApp.setOnClickListener(this);
        findViewById(R.id.btn_share_cancel).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title also goes into the layout's own title view, as well as to the base dialog.
        super.setTitle(title);
        tvTitle.setText(title);
    }

    /**
     * Must run before share is tapped; the chooser is started from this activity.
     */
    public void init(Activity activity, String title, String content, String url) {
        this.activity = activity;
        this.shareTitle = title;
        this.shareContent = content;
        this.shareUrl = url;
    }

    /**
     * 是否显示“分享到其他应用”
     */
    public void setShareApp(boolean shareApp) {
        btnShareApp.setVisibility(shareApp ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share_app) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            // Content and link are joined by one space; a null field appears as the text "null".
            intent.putExtra(Intent.EXTRA_TEXT, shareContent + " " + shareUrl);
            activity.startActivity(Intent.createChooser(intent, shareTitle));
        }
        // Runs for both buttons, so cancel only closes the dialog.
        dismiss();
    }
}
