// Stand-in for the Tencent TMF mini-program host SDK (com.tencent.tmf.mini.api, com.tencent.tmfmini.sdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. There is no mini-program runtime: init does nothing and opening a mini program reports failure.
package com.tencent.tmfmini.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsEvent {

    String[] value();
}
