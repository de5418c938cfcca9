/*
 * Builds the About screen: it inflates the about layout, styles the back button and two action
 * buttons through PubUnit helpers, and gives each one its own listener object that holds this
 * activity. Three text rows are styled as links and get their own click listeners, and one row
 * shows the version string held in PubUnit. The lifecycle overrides only report pause and resume
 * to Baidu's StatService.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

public class AboutActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, because the lookups search the
        // inflated about layout and would return null before it exists.
        setContentView(R.layout.about);
        
        ImageButton topBackButton = (ImageButton)findViewById(R.id.top_back_button);
        PubUnit.adjustButtonBack(topBackButton);
        topBackButton.setOnClickListener(new AboutBackListener(this));
        
        Button btnUserManual = (Button)findViewById(R.id.user_manual_button);
        PubUnit.adjustImageButton(btnUserManual);
        btnUserManual.setOnClickListener(new AboutFirstButtonListener(this));
        Button btnVoteUs = (Button)findViewById(R.id.vote_us_button);
        PubUnit.adjustImageButton(btnVoteUs);
        btnVoteUs.setOnClickListener(new AboutSecondButtonListener(this));
        
        // 软件客服QQ
        TextView softServiceText = (TextView)findViewById(R.id.software_service_qq_text);
        PubUnit.initLinkTextView(softServiceText);
        softServiceText.setOnClickListener(new AboutFirstLinkListener(this));
        // 版本号
        TextView versionText = (TextView)findViewById(R.id.software_version_text);
        versionText.setText(PubUnit.version);
        // 新浪微博
        TextView weiboText = (TextView)findViewById(R.id.weibo_account_text);
        PubUnit.initLinkTextView(weiboText);
        weiboText.setOnClickListener(new AboutSecondLinkListener(this));
        // 腾讯微博
        TextView txWeiboText = (TextView)findViewById(R.id.tx_weibo_account_text);
        PubUnit.initLinkTextView(txWeiboText);
        txWeiboText.setOnClickListener(new AboutThirdLinkListener(this));

    }
    
    @Override  
    protected void onPause() 
    {  
        // The pause is reported before the superclass call, and onResume below sends the matching
        // resume, so keep these two calls together.
        StatService.onPause(this);  
        super.onPause();  
    }
    
    @Override  
    protected void onResume() 
    {  
        StatService.onResume(this);  
        super.onResume();  
    }
    
}
