/*
 * One holder with four untyped fields whose meaning depends on how it was set up; each method
 * reads them back through casts. As a message channel it keeps a messenger, channel name, codec
 * and optional task queue for sending and handler registration. As a registry copy it keeps four
 * maps that the register methods add to. Filled through its public fields, it builds annotated
 * text, or validates and builds an AES-CTR-HMAC key or HMAC parameters. A method whose casts don't
 * match what the fields hold throws ClassCastException.
 */
package app.crypto;

import common.Factory;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;

import base.ValueSupplier;

import bytes.ByteSequence;
import bytes.KeyMaterial;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.LocaleStringAttribute;
import io.flutter.view.StringAttribute;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import aead.CtrHmacKey;
import aead.OutputVariant;

import messaging.Codec;

import registry.KeyFormat;
import registry.ParametersFormat;
import registry.RegistryKey;

public final class MultiPurposeHolder {
    /**
     * Each field changes role per use; text, for example, is the messenger, the display string,
     * the CTR-HMAC parameters or the HMAC key size.
     */
    public Object url;
    public Object locale;
    public Object spans;
    public Object text;

    // Kind 6 holds four registry maps; any other kind holds a set and two suppliers.
    public MultiPurposeHolder(int kind) {
        switch (kind) {
            case 6:
                this.text = new HashMap();
                this.spans = new HashMap();
                this.locale = new HashMap();
                this.url = new HashMap();
                return;
            default:
                {
                    // Only text, spans and locale are set here; url stays null.
                    ValueSupplier supplier = new ValueSupplier(14);
                    ValueSupplier supplier2 = new ValueSupplier(13);
                    this.text = new HashSet();
                    this.spans = supplier;
                    this.locale = supplier2;
                    return;
                }
        }
    }

    /**
     * Channel form: setMessageHandler checks the optional task queue in url for null.
     */
    public MultiPurposeHolder(messaging.Messenger messenger, String name, Codec codec, ValueSupplier taskQueue) {
        this.text = messenger;
        this.spans = name;
        this.locale = codec;
        this.url = taskQueue;
    }

    /**
     * Shallow copies: later registrations here do not change source, but the stored hashMap and
     * serializers are shared objects.
     */
    public MultiPurposeHolder(registry.Registry source) {
        this.text = new HashMap(source.keySerializers);
        this.spans = new HashMap(source.keyParsers);
        this.locale = new HashMap(source.parametersSerializers);
        this.url = new HashMap(source.parametersParsers);
    }

    /**
     * Returns null when no text is set; otherwise each listed attribute covers its own
     * start-to-end range, while a URL or locale covers the whole string, so text "abc" with a URL
     * gets a URLSpan over 0 to 3.
     */
    public SpannableString buildSpannedText() {
        if (this.text == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString((String) this.text);
        List<StringAttribute> list = (List) this.spans;
        if (list != null) {
            for (StringAttribute span : list) {
                // Ordinal 0 marks a range to be spoken verbatim and ordinal 1 carries a language
                // tag; any other kind adds no span.
                int kind = enums.Ordinals.of(span.kind);
                if (kind != 0) {
                    if (kind == 1) {
                        spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag(((LocaleStringAttribute) span).locale)), span.start, span.end, 0);
                    }
                } else {
                    spannableString.setSpan(new TtsSpan.Builder("android.type.verbatim").build(), span.start, span.end, 0);
                }
            }
        }
        // An empty URL or locale string is treated like null and adds nothing.
        String url = (String) this.url;
        if (url != null && !url.isEmpty()) {
            spannableString.setSpan(new URLSpan(url), 0, ((String) this.text).length(), 0);
        }
        String locale = (String) this.locale;
        if (locale != null && !locale.isEmpty()) {
            spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag(locale)), 0, ((String) this.text).length(), 0);
        }
        return spannableString;
    }

    /**
     * Checks run in order: parameters, both key materials, each key length against the size the
     * parameters ask for, then that an ID is present exactly when the variant has a prefix; each
     * failure goes to Factory.fail and returns null.
     */
    public CtrHmacKey buildAesCtrHmacKey() {
        aead.CtrHmacParameters params = (aead.CtrHmacParameters) this.text;
        if (params == null) {
            Factory.fail("Cannot build without parameters");
            return null;
        }
        KeyMaterial aesKeyMaterial = (KeyMaterial) this.spans;
        if (aesKeyMaterial == null) {
            Factory.fail("Cannot build without key material");
            return null;
        }
        KeyMaterial hmacKeyMaterial = (KeyMaterial) this.locale;
        if (hmacKeyMaterial == null) {
            Factory.fail("Cannot build without key material");
            return null;
        }
        if (params.aesKeySize != aesKeyMaterial.bytes.data.length) {
            Factory.fail("AES key size mismatch");
            return null;
        }
        if (params.hmacKeySize != hmacKeyMaterial.bytes.data.length) {
            Factory.fail("HMAC key size mismatch");
            return null;
        }
        OutputVariant variant = params.variant;
        if (variant != OutputVariant.NO_PREFIX && ((Integer) this.url) == null) {
            Factory.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (variant == OutputVariant.NO_PREFIX && ((Integer) this.url) != null) {
            Factory.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        // The output prefix comes from the variant: none for NO_PREFIX, otherwise one marker byte
        // followed by the ID as four big-endian bytes, so ID 0x01020304 with PREFIX_BYTE_0 gives
        // 00 01 02 03 04.
        if (variant == OutputVariant.NO_PREFIX) {
            return new CtrHmacKey(params, aesKeyMaterial, hmacKeyMaterial, ByteSequence.copyFrom(new byte[0]), (Integer) this.url);
        }
        if (variant == OutputVariant.PREFIX_BYTE_0) {
            return new CtrHmacKey(params, aesKeyMaterial, hmacKeyMaterial, ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.url).intValue()).array()), (Integer) this.url);
        }
        // A variant other than the three handled ones is reported with its value and yields null.
        if (variant != OutputVariant.PREFIX_BYTE_1) {
            Factory.failWithValue(variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
            return null;
        }
        return new CtrHmacKey(params, aesKeyMaterial, hmacKeyMaterial, ByteSequence.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.url).intValue()).array()), (Integer) this.url);
    }

    /**
     * All four settings must be set before any range check runs; then the key must be at least 16
     * bytes, and the tag at least 10 bytes and at most the hash's digest length (20, 28, 32, 48 or
     * 64 bytes), so SHA256 allows tags of 10 to 32 and a 33-byte tag throws.
     */
    public mac.HmacSettings buildHmacParams() throws GeneralSecurityException {
        Integer keySize = (Integer) this.text;
        if (keySize == null) {
            Factory.fail("key size is not set");
            return null;
        }
        if (((Integer) this.spans) == null) {
            Factory.fail("tag size is not set");
            return null;
        }
        if ((mac.HmacOption) this.locale == null) {
            Factory.fail("hash type is not set");
            return null;
        }
        if ((mac.HmacOption) this.url == null) {
            Factory.fail("variant is not set");
            return null;
        }
        if (keySize < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize));
        }
        Integer tagSize = (Integer) this.spans;
        mac.HmacOption hashType = (mac.HmacOption) this.locale;
        if (tagSize < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
        }
        if (hashType == mac.HmacOption.SHA1) {
            if (tagSize > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
            }
        } else if (hashType == mac.HmacOption.SHA224) {
            if (tagSize > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
            }
        } else if (hashType == mac.HmacOption.SHA256) {
            if (tagSize > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
            }
        } else if (hashType == mac.HmacOption.SHA384) {
            if (tagSize > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
            }
        } else {
            if (hashType != mac.HmacOption.SHA512) {
                Factory.fail("unknown hash type; must be SHA256, SHA384 or SHA512");
                return null;
            }
            if (tagSize > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
            }
        }
        // The variant held in url goes before the hash type in the constructor's arguments.
        return new mac.HmacSettings(keySize, tagSize, (mac.HmacOption) this.url, hashType);
    }

    public MultiPurposeHolder() {
    }

    /**
     * The getClass call throws NullPointerException when spans is unset; the file sits in the
     * app's private lib directory under the platform library name for flutter, such as
     * libflutter.so on Android.
     */
    public File getNativeLibraryFile(Context context) {
        ((ValueSupplier) this.spans).getClass();
        return new File(context.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("flutter"));
    }

    /**
     * The message is formatted with Locale.US even when nothing is logged, and reaches the Flutter
     * native log only when url is set.
     */
    public void logMessage(String str, Object... objArr) {
        String format = String.format(Locale.US, str, objArr);
        if (((Factory) this.url) != null) {
            FlutterJNI.log(format);
        }
    }

    /**
     * Keys combine KeyFormat with the parser's identifier, so each identifier holds at most one
     * parser; an equal parser registered again changes nothing, and a non-equal one is reported
     * through Factory.failWithKey without replacing the stored one.
     */
    public void registerParser(registry.KeyParser parser) throws GeneralSecurityException {
        parser.getClass();
        RegistryKey key = new RegistryKey(KeyFormat.class, parser.objectIdentifier);
        HashMap hashMap = (HashMap) this.spans;
        if (hashMap.containsKey(key)) {
            registry.KeyParser existing = (registry.KeyParser) hashMap.get(key);
            // Equality is checked both ways, so a parser whose equals is one-sided still counts as
            // different.
            if (!existing.equals(parser) || !parser.equals(existing)) {
                Factory.failWithKey(key, "Attempt to register non-equal parser for already existing object of type: ");
                return;
            }
            return;
        }
        hashMap.put(key, parser);
    }

    /**
     * Same rule as registerParser, but keyed by ParametersFormat and stored in the url map.
     */
    public void registerSerializer(registry.ParametersParser parser) throws GeneralSecurityException {
        parser.getClass();
        RegistryKey key = new RegistryKey(ParametersFormat.class, parser.objectIdentifier);
        HashMap hashMap = (HashMap) this.url;
        if (hashMap.containsKey(key)) {
            registry.ParametersParser existing = (registry.ParametersParser) hashMap.get(key);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                Factory.failWithKey(key, "Attempt to register non-equal parser for already existing object of type: ");
                return;
            }
            return;
        }
        hashMap.put(key, parser);
    }

    /**
     * The payload is encoded by the codec before it is sent on this channel's name; a null reply
     * sends with no reply adapter.
     */
    public void sendMessage(Serializable serializable, messaging.Reply reply) {
        ((messaging.Messenger) this.text).send((String) this.spans, ((Codec) this.locale).encode(serializable), reply == null ? null : new messaging.ReplyAdapter(0, this, reply));
    }

    /**
     * With a task queue the handler is installed on that queue, otherwise directly; in both cases
     * a null handler reaches the messenger as a null adapter.
     */
    public void setMessageHandler(messaging.Handler handler) {
        String str = (String) this.spans;
        ValueSupplier taskQueue = (ValueSupplier) this.url;
        messaging.Messenger messenger = (messaging.Messenger) this.text;
        adapters.Adapter adapter = null;
        if (taskQueue != null) {
            if (handler != null) {
                adapter = new adapters.Adapter(14, this, handler);
            }
            messenger.setHandlerOnQueue(str, adapter, taskQueue);
            return;
        }
        if (handler != null) {
            adapter = new adapters.Adapter(14, this, handler);
        }
        messenger.setHandler(str, adapter);
    }
}
