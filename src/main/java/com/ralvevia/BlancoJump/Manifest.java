package com.ralvevia.BlancoJump;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Must equal the permission name declared in the app manifest, including the package
         * prefix.
         */
        public static final String C2D_MESSAGE="com.ralvevia.BlancoJump.permission.C2D_MESSAGE";
    }
}
