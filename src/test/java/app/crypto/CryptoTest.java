/*
 * Covers the crypto helpers of the app.crypto package. AesGcmCipherFactory encrypts and decrypts
 * using an RSA-backed Adapter and keeps its AES key across instances. MultiPurposeHolder acts as a
 * builder whose text, spans, locale and url slots mean different things to each build method:
 * CTR-HMAC keys, HMAC settings, spanned text and registry maps. Registry copies those maps, and a
 * further holder can be built back from a Registry. Other cases cover the native library path and
 * log forwarding.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adapters.Adapter;
import aead.CtrHmacKey;
import aead.CtrHmacParameters;
import aead.OutputVariant;
import bytes.ByteSequence;
import bytes.KeyMaterial;
import common.Factory;
import io.flutter.view.LocaleStringAttribute;
import io.flutter.view.StringAttribute;
import mac.HmacOption;
import mac.HmacSettings;
import registry.KeyParser;
import registry.ParametersParser;
import registry.Registry;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    /**
     * Wraps a new 2048-bit RSA key pair with the RSA/ECB/PKCS1Padding transformation; the reload
     * test shares one such adapter between two factories.
     */
    private static Adapter wrapper() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return new Adapter(0, "RSA/ECB/PKCS1Padding", generator.generateKeyPair());
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Material of the given length; the tests below depend only on its length and on its identity.
     */
    private static KeyMaterial material(int size) {
        return new KeyMaterial(ByteSequence.copyFrom(new byte[size]));
    }

    /**
     * For a CTR-HMAC key the slots hold the parameters, the AES material, the HMAC material and
     * the id requirement; the build returns null when they do not fit together.
     */
    private static CtrHmacKey ctrHmacKey(CtrHmacParameters params, KeyMaterial aes, KeyMaterial hmac, Integer id) {
        MultiPurposeHolder holder = new MultiPurposeHolder();
        holder.text = params;
        holder.spans = aes;
        holder.locale = hmac;
        holder.url = id;
        return holder.buildAesCtrHmacKey();
    }

    /**
     * For HMAC settings the slots hold key size, tag size, hash type and variant, in that order;
     * invalid sizes make the build throw GeneralSecurityException.
     */
    private static HmacSettings hmac(int keySize, int tagSize, HmacOption hashType, HmacOption variant) throws Exception {
        MultiPurposeHolder holder = new MultiPurposeHolder();
        holder.text = keySize;
        holder.spans = tagSize;
        holder.locale = hashType;
        holder.url = variant;
        return holder.buildHmacParams();
    }

    @Test
    public void aesGcmEncryptsDistinctTextsAndDecryptsThemBack() throws Exception {
        AesGcmCipherFactory cipher = new AesGcmCipherFactory(RuntimeEnvironment.getApplication(), wrapper());
        byte[] first = cipher.encrypt(utf8("first secret"));
        byte[] second = cipher.encrypt(utf8("second secret"));
        // The two different texts must give different ciphertexts, and each must decrypt back to
        // its own text.
        assertFalse(Arrays.equals(first, second));
        assertArrayEquals(utf8("first secret"), cipher.decrypt(first));
        assertArrayEquals(utf8("second secret"), cipher.decrypt(second));
    }

    @Test
    public void aesGcmKeyIsReloadedBySecondInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Adapter wrapper = wrapper();
        byte[] encrypted = new AesGcmCipherFactory(context, wrapper).encrypt(utf8("kept"));
        // A second factory on the same context and wrapper decrypts the first one's output, so the
        // AES key is stored and loaded again rather than created anew for each instance.
        assertArrayEquals(utf8("kept"), new AesGcmCipherFactory(context, wrapper).decrypt(encrypted));
    }

    @Test
    public void aesGcmRejectsAlteredCiphertext() throws Exception {
        AesGcmCipherFactory cipher = new AesGcmCipherFactory(RuntimeEnvironment.getApplication(), wrapper());
        byte[] encrypted = cipher.encrypt(utf8("untouched"));
        // Flipping one bit of the last byte must make authenticated decryption throw rather than
        // return changed plaintext.
        encrypted[encrypted.length - 1] ^= 1;
        try {
            cipher.decrypt(encrypted);
            fail("altered ciphertext decrypted");
        } catch (GeneralSecurityException expected) {
            // AEADBadTagException is one
        }
    }

    @Test
    public void ctrHmacKeyPrefixFollowsVariantAndKeyCarriesItsParts() {
        KeyMaterial aes = material(16);
        KeyMaterial mac = material(32);
        CtrHmacParameters params = new CtrHmacParameters(16, 32, OutputVariant.PREFIX_BYTE_0);
        CtrHmacKey key = ctrHmacKey(params, aes, mac, 1);
        // PREFIX_BYTE_0 gives a 0 byte followed by the id 1 as four big-endian bytes: 0, 0, 0, 0,
        // 1.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 1}, key.outputPrefix.data);
        assertSame(params, key.parameters);
        assertSame(aes, key.aesKeyMaterial);
        assertSame(mac, key.hmacKeyMaterial);
        assertEquals(Integer.valueOf(1), key.idRequirement);

        key = ctrHmacKey(new CtrHmacParameters(16, 32, OutputVariant.PREFIX_BYTE_1), aes, mac, 1);
        // PREFIX_BYTE_1 changes only the leading byte, to 1.
        assertArrayEquals(new byte[]{1, 0, 0, 0, 1}, key.outputPrefix.data);

        key = ctrHmacKey(new CtrHmacParameters(16, 32, OutputVariant.NO_PREFIX), aes, mac, null);
        // NO_PREFIX gives an empty prefix and goes with a null id requirement.
        assertEquals(0, key.outputPrefix.data.length);
        assertNull(key.idRequirement);
    }

    @Test
    public void ctrHmacKeyRejectsSizeMismatchesAndIdWithoutPrefix() {
        CtrHmacParameters prefixed = new CtrHmacParameters(16, 32, OutputVariant.PREFIX_BYTE_0);
        // The parameters expect 16-byte AES and 32-byte HMAC material; 32/32 and 16/16 both give
        // null, as does an id given with NO_PREFIX.
        assertNull(ctrHmacKey(prefixed, material(32), material(32), 1));
        assertNull(ctrHmacKey(prefixed, material(16), material(16), 1));
        assertNull(ctrHmacKey(new CtrHmacParameters(16, 32, OutputVariant.NO_PREFIX), material(16), material(32), 1));
    }

    @Test
    public void hmacParamsPutVariantAndHashTypeInTheirPlaces() throws Exception {
        // The helper takes the hash type before the variant, so SHA512 lands in hashType and SHA1
        // in variant; both share the HmacOption type, so swapping them would still compile.
        HmacSettings settings = hmac(16, 64, HmacOption.SHA512, HmacOption.SHA1);
        assertEquals(Integer.valueOf(16), settings.keySize);
        assertEquals(Integer.valueOf(64), settings.tagSize);
        assertEquals(HmacOption.SHA1, settings.variant);
        assertEquals(HmacOption.SHA512, settings.hashType);
    }

    @Test
    public void hmacParamsRejectShortKeyShortTagAndTagLongerThanHash() throws Exception {
        // With SHA256, a 15-byte key is below the 16-byte minimum, a 9-byte tag is too short, and
        // a 33-byte tag exceeds SHA256's 32-byte output.
        int[][] sizes = {{15, 16}, {16, 9}, {16, 33}};
        for (int[] size : sizes) {
            try {
                hmac(size[0], size[1], HmacOption.SHA256, HmacOption.SHA256);
                fail("accepted key " + size[0] + " tag " + size[1]);
            } catch (GeneralSecurityException expected) {
                // rejected
            }
        }
    }

    @Test
    public void registryKeepsFirstParserPerIdentifier() throws Exception {
        // Kind 6 holds the four maps that the Registry constructor copies.
        MultiPurposeHolder holder = new MultiPurposeHolder(6);
        KeyParser keyParser = new KeyParser("key");
        ParametersParser paramsParser = new ParametersParser("params");
        // The same parser registered twice, then a new parser with an equal identifier, leaves one
        // entry, and it is the first instance.
        holder.registerParser(keyParser);
        holder.registerParser(keyParser);
        holder.registerParser(new KeyParser("key"));
        // A ParametersParser passed to registerSerializer ends up in the parameters-parser map,
        // which is what the assertions below check.
        holder.registerSerializer(paramsParser);
        holder.registerSerializer(paramsParser);
        holder.registerSerializer(new ParametersParser("params"));

        Registry registry = new Registry(holder);
        assertEquals(1, registry.keyParsers.size());
        assertSame(keyParser, registry.keyParsers.values().iterator().next());
        assertEquals(1, registry.parametersParsers.size());
        assertSame(paramsParser, registry.parametersParsers.values().iterator().next());

        // Building a holder from a registry puts keyParsers back in spans and parametersParsers
        // back in url, the reverse of the Registry constructor.
        MultiPurposeHolder copy = new MultiPurposeHolder(registry);
        assertEquals(registry.keyParsers, copy.spans);
        assertEquals(registry.parametersParsers, copy.url);
    }

    @Test
    public void spannedTextAddsRangeSpansThenWholeTextUrlAndLocale() {
        StringAttribute spell = new StringAttribute();
        spell.start = 0;
        spell.end = 5;
        spell.kind = StringAttribute.Kind.SPELLOUT;
        LocaleStringAttribute french = new LocaleStringAttribute();
        french.start = 6;
        french.end = 11;
        french.kind = StringAttribute.Kind.LOCALE;
        french.locale = "fr";
        MultiPurposeHolder holder = new MultiPurposeHolder();
        holder.text = "hello world";
        holder.spans = Arrays.<StringAttribute>asList(spell, french);
        holder.url = "https://example.com";
        holder.locale = "de";
        // The attributes become spans over their own ranges, while the url and locale slots apply
        // to the whole text.
        SpannableString text = holder.buildSpannedText();

        TtsSpan[] tts = text.getSpans(0, 11, TtsSpan.class);
        assertEquals(1, tts.length);
        assertRange(text, tts[0], 0, 5);
        URLSpan[] urls = text.getSpans(0, 11, URLSpan.class);
        assertEquals(1, urls.length);
        assertEquals("https://example.com", urls[0].getURL());
        assertRange(text, urls[0], 0, 11);
        LocaleSpan[] locales = text.getSpans(0, 11, LocaleSpan.class);
        assertEquals(2, locales.length);
        // getSpans lists the ranged fr span, 6 to 11, before the whole-text de span, consistent
        // with the ranged spans being added first.
        assertEquals("fr", locales[0].getLocale().toLanguageTag());
        assertRange(text, locales[0], 6, 11);
        assertEquals("de", locales[1].getLocale().toLanguageTag());
        assertRange(text, locales[1], 0, 11);
    }

    private static void assertRange(SpannableString text, Object span, int start, int end) {
        assertEquals(start, text.getSpanStart(span));
        assertEquals(end, text.getSpanEnd(span));
    }

    @Test
    public void nativeLibraryFileIsMappedFlutterNameInLibDir() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new MultiPurposeHolder(0).getNativeLibraryFile(context);
        // The expected file is in the app's private lib directory, named with the platform's
        // mapped library name for flutter.
        assertEquals(new File(context.getDir("lib", 0), System.mapLibraryName("flutter")), file);
    }

    @Test
    public void logMessageForwardsToFlutterLogOnlyWithFactory() {
        MultiPurposeHolder holder = new MultiPurposeHolder();
        // With no Factory in url the message is dropped and nothing is logged under the flutter
        // tag.
        holder.logMessage("id %d", 5);
        assertTrue(ShadowLog.getLogsForTag("flutter").isEmpty());
        holder.url = new Factory(0);
        holder.logMessage("id %d", 5);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("flutter");
        assertEquals(1, logs.size());
        // Once a Factory is set, the format is applied to its arguments, so "id %d" with 5 is
        // logged once as "id 5".
        assertEquals("id 5", logs.get(0).msg);
    }
}
