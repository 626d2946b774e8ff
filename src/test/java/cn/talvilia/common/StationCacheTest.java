/*
 * Tests ZipUtils.readFirstEntry on zip archives built in memory. With two entries, only the first
 * entry's text comes back. An archive with no entries gives null. An archive cut to half its bytes
 * makes the read throw IOException rather than return partial text.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.talvilia.utils.ZipUtils;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The station cache file the start screen downloads is a zip whose first entry is the JSON. */
@RunWith(RobolectricTestRunner.class)
public class StationCacheTest {

    @Test
    public void readsOnlyTheFirstEntryOfTheCacheFile() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("ev_charging_stations.json"));
            zip.write("{\"version\":2}".getBytes("UTF-8"));
            // A second entry with different content shows that later entries are ignored, not
            // appended.
            zip.putNextEntry(new ZipEntry("other.json"));
            zip.write("{}".getBytes("UTF-8"));
        }
        assertEquals("{\"version\":2}", ZipUtils.readFirstEntry(new ByteArrayInputStream(bytes.toByteArray())));

        ByteArrayOutputStream empty = new ByteArrayOutputStream();
        new ZipOutputStream(empty).close();
        assertNull(ZipUtils.readFirstEntry(new ByteArrayInputStream(empty.toByteArray())));
    }

    @Test
    public void aCacheFileCutOffInTheDownloadIsAnIOException() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("ev_charging_stations.json"));
            // Fills the entry with 200 records so there is a sizeable body to cut through.
            for (int i = 0; i < 200; i++) {
                zip.write(("{\"id\":\"s" + i + "\",\"name\":\"站" + i + "\"},").getBytes("UTF-8"));
            }
        }
        // Keeps only the first half of the bytes, like a download that stopped midway. For an
        // archive of 1000 bytes, bytes 0 to 499 remain.
        byte[] cut = Arrays.copyOf(bytes.toByteArray(), bytes.size() / 2);
        try {
            ZipUtils.readFirstEntry(new ByteArrayInputStream(cut));
            // Reached only if the read returns without throwing, which fails the test.
            fail();
        } catch (IOException expected) {
            // the start screen's download callback ends with it, as with any failed read
        }
    }
}
