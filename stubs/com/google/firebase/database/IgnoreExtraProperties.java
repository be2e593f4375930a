// Stand-in for the Firebase Realtime Database SDK, which is not served: marks a class whose
// mapping skips keys it has no property for (the stand-in's mapping always does).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
