/*
 * Checks that the generated R ids match the compiled resources: it builds the package with aapt,
 * dumps its resource table, and asserts that each R field's id, type and name appear there.
 */
package com.JALROZO.CarWash;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest
{
    @Test
    public void idsNameTheirResources() throws Exception
    {
        Process p = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ && aapt dump resources target/app.ap_").start();
        // The \A delimiter makes the whole aapt output one token.
        String dump = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> c : R.class.getClasses())
        {
            // Fields of R.styleable are not checked.
            for (Field f : c == R.styleable.class ? new Field[0] : c.getFields())
            {
                // For example, id 0x7f020001 in class drawable named icon must appear as
                // "0x7f020001 com.JALROZO.CarWash:drawable/icon:".
                String entry = String.format("0x%08x com.JALROZO.CarWash:%s/%s:", f.get(null), c.getSimpleName(), f.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
