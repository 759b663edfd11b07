/*
 * Forwards both a(Context, String) and a(String, int, String, String) calls to whichever d was
 * last passed to a(d). Calls are silently dropped while none has been set.
 */
package com.huawei.hms.base.log;

import android.content.Context;

import unnamed.LogConfig;

public class a implements d {

    public d a;

    public a(LogConfig config) {
    }

    @Override
    public void a(Context context, String content) {
        d delegate = a;
        if (delegate != null) {
            delegate.a(context, content);
        }
    }

    @Override
    public void a(d delegate) {
        this.a = delegate;
    }

    @Override
    public void a(String level, int position, String tag, String content) {
        d delegate = a;
        if (delegate != null) {
            delegate.a(level, position, tag, content);
        }
    }
}
