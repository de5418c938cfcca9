/*
 * Builds a CustomViewDialog around the mydialog layout: callers set an optional button listener
 * and an optional content view, then call create. create shows the layout's button only when a
 * listener was given, handing the builder and the dialog to a CustomViewDialogButtonListener. It
 * places the content view in the custom_content container, which becomes that view's parent, so a
 * given view can be passed to create only once.
 */
package velnelia.fishgame;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Helper class for creating a custom dialog
 */
public class CustomViewDialog$Builder
{
    private Context context;
    private View contentView;
    
    /**
     * 按钮事件
     */
    DialogInterface.OnClickListener buttonListener;
    
    public CustomViewDialog$Builder(Context context) 
    {
        this.context = context;
    }
    
    /**
     * Set the Dialog button
     */
    public CustomViewDialog$Builder setButton(DialogInterface.OnClickListener listener) 
    {
        // Stored with package visibility so the button listener built in create can reach it;
        // leaving it null hides the button.
        this.buttonListener=listener;
        return this;
    }
    
    /**
     * Set the Dialog content view
     */
    public CustomViewDialog$Builder setContentView(View v) 
    {
        this.contentView=v;
        return this;
    }

    /**
     * Create the custom dialog
     */
    public CustomViewDialog create() 
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // instantiate the dialog with the custom Theme
        final CustomViewDialog dialog = new CustomViewDialog(context,R.style.myStyle);
        View layout = inflater.inflate(R.layout.mydialog, null);
        
        // The inflated layout becomes the dialog's content, filling the width and wrapping its
        // height.
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        
        if (buttonListener!=null)
        {
            // set the confirm button
            Button btnSure=(Button) layout.findViewById(R.id.button);
            PubUnit.adjustImageButton(btnSure);
            btnSure.setOnClickListener(
                    new CustomViewDialogButtonListener(this,dialog));
        }
        else 
        {
            // if no confirm button just set the visibility to GONE
            layout.findViewById(R.id.button).setVisibility(View.GONE);
        }
        if (contentView!=null)
        {
            LinearLayout layout_child=(LinearLayout) layout.findViewById(R.id.custom_content);
            // The container's existing children are dropped first, so the supplied view is its
            // only content.
            layout_child.removeAllViews();
            LinearLayout.LayoutParams para=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 20 left and right, 10 top and bottom.
            para.setMargins(20, 10, 20, 10);
            ((LinearLayout) layout_child.findViewById(R.id.custom_content)).addView(contentView, para);
        }
        
        // 点击外部不可取消
        dialog.setCanceledOnTouchOutside(false);    
        
        return dialog;
    }
}
