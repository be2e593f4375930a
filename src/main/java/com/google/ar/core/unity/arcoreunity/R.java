package com.google.ar.core.unity.arcoreunity;

public final class R {
}
