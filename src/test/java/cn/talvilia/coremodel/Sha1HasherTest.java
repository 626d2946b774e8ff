package cn.talvilia.coremodel;

import static org.junit.Assert.assertArrayEquals;

import cn.talvilia.coremodel.callback.Sha1Hasher;
import java.security.MessageDigest;
import org.junit.Test;

/** The hasher gives SHA-1, the same for each call on one instance. */
public class Sha1HasherTest {

    @Test
    public void digestsAreSha1OnEveryCall() throws Exception {
        Sha1Hasher hasher = new Sha1Hasher();
        for (String text : new String[]{"abc", "abc", ""}) {
            byte[] message = text.getBytes("UTF-8");
            assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(message), hasher.digest(message));
        }
    }
}
