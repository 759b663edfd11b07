/*
 * Marked @Keep so that code shrinking keeps the class. All of its behavior comes from
 * BaseProvider.
 */
package com.alrato.common;

import androidx.annotation.Keep;

import unnamed.BaseProvider;

@Keep
public final class AppProvider extends BaseProvider {
}
