package com.vector.update_app;

/**
 * Stand-in for com.vector.update_app.UpdateCallback (update-app library, no registry serves it):
 * turns the answer of the update URL into an UpdateAppBean.
 */
public class UpdateCallback {
    /** @return what the answer says; the default reads nothing and so offers no update */
    public UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }
}
