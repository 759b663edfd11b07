// Stand-in for Yandex MapKit's runtime Error (no registry here serves MapKit): the stand-in router never fails.
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
