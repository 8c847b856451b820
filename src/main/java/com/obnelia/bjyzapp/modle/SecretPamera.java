package com.obnelia.bjyzapp.modle;

/**
 * These are compile-time constants that other classes inline, so changing them requires
 * recompiling those classes.
 */
public class SecretPamera {
   public  static final String secretId = "YOUR_SECRET_ID";
   public static final String secretKey = "YOUR_SECRET_KEY";
}
