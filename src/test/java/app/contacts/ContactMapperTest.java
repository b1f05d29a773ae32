/*
 * Checks ContactMapper in both directions, with the kind number choosing the conversion. Records
 * and fields become maps that carry only their set values, and maps become records and fields with
 * parsed labels and metadata. Other cases cover labels that are missing, Base64 photo data, empty
 * account parts, duplicate property names and the small kinds that test or filter single values.
 */
package app.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import accounts.Account;
import labels.Label;
import model.Birthday;
import model.Email;
import model.Metadata;
import model.PhoneNumber;
import model.Photo;
import model.PostalAddress;
import model.Website;
import records.Contact;
import records.ContactIdentifiers;
import records.ContactProperties;
import records.RawContact;

@RunWith(RobolectricTestRunner.class)
public class ContactMapperTest {

    /**
     * A new mapper is built for every conversion; only the kind decides what convert does.
     */
    private static Object convert(int kind, Object obj) {
        return new ContactMapper(kind).convert(obj);
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException when
     * it reads the last key's value.
     */
    private static Map map(Object... keysAndValues) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Copies into an ArrayList so the result can be changed and compares equal to the lists the
     * mapper builds.
     */
    private static ArrayList list(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    @Test
    public void fieldsAndRecordsBecomeMaps() {
        Email email = new Email("a@b.c", true, new Label("home", null), new Metadata("d1", "r1"));
        // The nested label map keeps its null "label" entry, while top-level fields that are null
        // are left out, as the address case shows.
        assertEquals(map("address", "a@b.c", "label", map("type", "home", "label", null), "isPrimary", true,
                "metadata", map("dataId", "d1", "rawContactId", "r1")), convert(9, email));

        PostalAddress address = new PostalAddress(null, new Label("work", "x"), "Main St", "Town",
                null, null, null, null, null, null);
        // Of ten constructor values only label, street and city are set, so only those three keys
        // appear.
        assertEquals(map("label", map("type", "work", "label", "x"), "street", "Main St", "city", "Town"),
                convert(10, address));

        ContactIdentifiers ids = new ContactIdentifiers("lk", list(
                new RawContact("1", "s1", new Account("com.google", "me")), new RawContact("2", null, null)));
        // The second raw contact has a null sourceId and account, so its map holds just
        // rawContactId; the account becomes a name/type map.
        assertEquals(map("lookupKey", "lk", "rawContacts", list(
                map("rawContactId", "1", "sourceId", "s1", "account", map("name", "me", "type", "com.google")),
                map("rawContactId", "2"))), convert(4, ids));
    }

    @Test
    public void mapsBecomeFieldsAndRecords() {
        // The label map has no "label" key, so label.label comes back null.
        PhoneNumber phone = (PhoneNumber) convert(25, map("number", "555", "normalizedNumber", "+1555", "isPrimary", false,
                "label", map("type", "mobile"), "metadata", map("dataId", "d", "rawContactId", "r")));
        assertEquals(Arrays.asList("555", "+1555", false, "mobile", null, "d", "r"), Arrays.asList(phone.number,
                phone.normalizedNumber, phone.isPrimary, phone.label.type, phone.label.label,
                phone.metadata.dataId, phone.metadata.rawContactId));

        Birthday birthday = (Birthday) convert(19, map("month", 3, "day", 7, "label", map("type", "birthday")));
        assertNull(birthday.year);
        // With no year, the start date takes the --MM-DD form with zero-padded parts: month 3 and
        // day 7 give --03-07.
        assertEquals("--03-07", birthday.startDate());

        Map debug = map("k", "v");
        // The timestamp arrives as the double 1.5E12 and must come back as the Long 1500000000000;
        // the debug map must be the same instance.
        Contact contact = (Contact) convert(22, map("isFavorite", true, "lastUpdatedTimestamp", 1.5E12, "debugData", debug,
                "identifiers", map("lookupKey", "lk", "rawContacts",
                        list(map("rawContactId", "r1", "account", map("name", "me", "type", "t"))))));
        assertEquals(true, contact.isFavorite);
        assertNull(contact.customRingtone);
        assertEquals(Long.valueOf(1500000000000L), contact.lastUpdatedTimestamp);
        assertSame(debug, contact.debugData);
        assertEquals("lk", contact.identifiers.lookupKey);
        RawContact raw = contact.identifiers.rawContacts.get(0);
        assertEquals(Arrays.asList(1, "r1", null, "t", "me"), Arrays.asList(contact.identifiers.rawContacts.size(),
                raw.rawContactId, raw.sourceId, raw.account.type, raw.account.name));

        Website website = (Website) convert(99, map("url", "https://x.org", "label", map("type", "homepage")));
        assertEquals("https://x.org", website.url);
        assertEquals("homepage", website.label.type);
    }

    @Test
    public void fieldMapWithoutLabelGivesNullAndWithoutRequiredValueThrows() {
        // Kind 26 reads an email; with no label it logs "Missing label" under the Diagnostics tag
        // and returns null instead of throwing.
        assertNull(convert(26, map("address", "a@b.c")));
        assertEquals("Missing label", ShadowLog.getLogsForTag("Diagnostics").get(0).msg);
        try {
            // A phone map with no number is not turned into null: the conversion throws
            // NullPointerException.
            convert(25, map("label", map("type", "mobile")));
            fail("a phone map without a number was accepted");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void photoDecodesGoodBase64AndLeavesBadBase64Null() {
        // "AQID" decodes to bytes 1, 2, 3; invalid Base64 leaves only fullSize null while the rest
        // of the photo is still built.
        Photo photo = (Photo) convert(17, map("thumbnail", "AQID", "fullSize", "!!not base64!!",
                "metadata", map("dataId", "d")));
        assertArrayEquals(new byte[]{1, 2, 3}, photo.thumbnail);
        assertNull(photo.fullSize);
        assertEquals("d", photo.metadata.dataId);
    }

    @Test
    public void accountsNeedNonEmptyPartsOnlyInRawContactsAndPropertyNamesCollapse() {
        // An account with an empty name is dropped from the raw contact, which still keeps its id.
        RawContact raw = (RawContact) convert(6, map("rawContactId", "r", "account", map("name", "", "type", "t")));
        assertEquals("r", raw.rawContactId);
        assertNull(raw.account);

        // Duplicate properties collapse in first-seen order, b then a; among the accounts, one
        // with empty name and type stays, while one lacking a type is dropped.
        ContactProperties properties = (ContactProperties) convert(23, map("properties", list("b", "a", "b"),
                "accounts", list(map("name", "", "type", ""), map("name", "only"))));
        assertEquals(list("b", "a"), new ArrayList(properties.properties));
        assertEquals(list(map("name", "", "type", "")), properties.accounts);
    }

    @Test
    public void smallKindsTestValuesAndFilterElements() {
        // Kind 0 yields true for 99 and false for 100.
        assertEquals(true, convert(0, 99));
        assertEquals(false, convert(0, 100));
        // Kinds 1 and 2 both give "?", here for a Long and for a String.
        assertEquals("?", convert(1, 5L));
        assertEquals("?", convert(2, "s"));
        q3.m element = new q3.m();
        // Kind 3 returns an m instance unchanged, and gives null for another f_2 implementation or
        // for null.
        assertSame(element, convert(3, element));
        assertNull(convert(3, new d3.f_2() {
        }));
        assertNull(convert(3, null));
    }
}
