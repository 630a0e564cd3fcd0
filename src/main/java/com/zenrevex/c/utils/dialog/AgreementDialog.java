/*
 * Shows the given HTML text in a WebView inside a centred dialog with agree and disagree buttons,
 * and reports the choice to a listener before closing.
 */
package com.zenrevex.c.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zenrevex.c.R;
import com.zenrevex.c.utils.ScreenUtil;

public class AgreementDialog extends Dialog {
   
	
	
    /**
     * The listener is called without a null check, so it must not be null. The content is passed
     * to the WebView as HTML.
     */
    public AgreementDialog(@NonNull Context context,String content,final OnDialogButtonClickListener listener) {
		super(context, R.style.Theme_dialog);
		 // Must run before the findViewById calls below, because the buttons exist only once the
		 // layout is set.
		 initView(content);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The division happens before the multiply, so the remainder is dropped first: 1080 gives
        // 108 * 9 = 972, and 1085 also gives 972.
        params.width = ScreenUtil.getScreenWidth(context)/10*9;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Each button tells the listener first and then closes the dialog.
        findViewById(R.id.tv_unagree).setOnClickListener(v -> {
            listener.unAgreeClick();
            dismiss();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            listener.agreeClick();
            dismiss();
        });	
	 
    }
   
    void initView(String content){
    	setContentView(R.layout.layout_agreement);
    	WebView webView = findViewById(R.id.webView);
    	// Null base and history URLs; the string is read as UTF-8 HTML.
    	webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
   
    public interface OnDialogButtonClickListener {

        void unAgreeClick();
        void agreeClick();
    }
}
