/*
 * A Dialog that both constructors make non-cancelable, so the back key does not close it; the
 * builder supplies its theme.
 */
package velnelia.fishgame;

import android.app.Dialog;
import android.content.Context;

public class CustomViewDialog extends Dialog
{
    public CustomViewDialog(Context context) 
    {
        super(context);
        this.setCancelable(false);
    }
    
    public CustomViewDialog(Context context, int theme)
    {
        super(context, theme);
        this.setCancelable(false);
    }
}
