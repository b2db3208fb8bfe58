/*
 * Runs RawHeader.main with System.out captured and checks the sample DML it prints.
 */
package com.qcloud.dts.raw;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RawHeaderTest {

    @Test
    public void mainPrintsItsSampleDmlEvent() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            RawHeader.main(new String[0]);
        } finally {
            // The original stream is restored in finally, so later tests print normally even when
            // main throws.
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        // With limit -1, split gives one more piece than there are matches, so 5 means exactly
        // four fields with new_val "1052252".
        assertEquals(text, 5, text.split("field \\{\\s*new_val: \"1052252\"\\s*\\}", -1).length);
    }
}
