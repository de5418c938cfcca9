// Stand-in for the Tencent QQ connect SDK's result listener interface.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
