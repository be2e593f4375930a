package com.google.ar.core.unityandroidpermissions;

public final class R {
}
