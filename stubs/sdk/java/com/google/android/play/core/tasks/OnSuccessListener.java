// Stand-in for Play Core 1.x in-app update (not served by any registry here): only the members this project calls.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
