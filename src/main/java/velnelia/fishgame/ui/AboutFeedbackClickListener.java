/*
 * Opens the device's mail app with a feedback message filled in from string resources when the
 * about screen's feedback button is tapped.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.R;

/**
 * @ClassName: AboutFeedbackClickListener
 * @Description: 反馈按钮监听器
 */
class AboutFeedbackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // 直接启动邮件程序发送信息
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; the address comes
            // from the fish_email resource.
            intent.setData(Uri.parse("mailto:"
                    + activity.getResources().getString(R.string.fish_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    activity.getResources()
                            .getString(R.string.mail_title));// 设置主题
            intent.putExtra(Intent.EXTRA_TEXT,
                    activity.getResources()
                            .getString(R.string.mail_content));// 设置邮件内容
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
