/*
 * Adapts the QQ login UI listener so that a subclass receives only the access token and open ID
 * from a successful login. Cancel and error callbacks do nothing.
 */
package com.symenex.gprinter.ui.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class QqLoginListener implements IUiListener {
  @Override
  public void onCancel() {}

  @Override
  public void onComplete(Object response) {
    try {
      // The response is assumed to be a JSONObject, and any other type fails here with a
      // ClassCastException.
      JSONObject json = (JSONObject) response;

      String accessToken = json.getString("access_token");
      String openId = json.getString("openid");

      onTokenReceived(accessToken, openId);
    } catch (JSONException e) {
      // A missing access_token or openid key escapes as an undeclared JSONException, and the throw
      // keyword only satisfies the compiler, since sneakyThrow never returns.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void onError(UiError uiError) {}

  public abstract void onTokenReceived(String accessToken, String openId);

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
