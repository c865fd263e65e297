/*
 * Checks that points written by another app through GoodiaPointsProvider are decoded and stored
 * within bounds. The test encrypts as that app would, updates through the content resolver, then
 * queries the provider's single value back.
 */
package com.ralvevia.GoodiaPoints;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Points that another app writes through the provider, as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class GoodiaPointsProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** The points text as another app writes it. */
    private static String encode(String points) throws Exception {
        // The key text must match the one the provider decodes with, or decoding fails.
        byte[] key = MessageDigest.getInstance("MD5").digest("BlancoJump".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // DEFAULT Base64 adds line breaks, which the decoder accepts.
        return Base64.encodeToString(cipher.doFinal(points.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    private int store(String points) throws Exception {
        ContentValues values = new ContentValues();
        values.put(GoodiaPointsSQLite.GoodiaPointsColums.COL_VALUE, encode(points));
        // update returns the number of rows changed: 1, for the single points row.
        return resolver.update(GoodiaPointsProvider.CONTENT_URI, values, null, null);
    }

    private String points() {
        Cursor cursor = resolver.query(GoodiaPointsProvider.CONTENT_URI, null, null, null, null);
        // The points sit in column 0 of the first row, as a string.
        cursor.moveToFirst();
        String points = cursor.getString(0);
        cursor.close();
        return points;
    }

    @Test
    public void storesDecodedPointsClampedTo0To9999() throws Exception {
        // Before any store, the points read "0"; 12345 is cut to 9999 and -5 is raised to 0.
        assertEquals("0", points());
        assertEquals(1, store("1234"));
        assertEquals("1234", points());
        store("12345");
        assertEquals("9999", points());
        store("-5");
        assertEquals("0", points());
    }
}
