/*
 * Each test builds a field map, turns it into a field object with ContactMapper and runs an update
 * or delete converter on it. It then inspects the ContentProviderOperation that results.
 * Operations target ContactsContract.Data rows chosen by the metadata dataId. When that id is
 * missing or not numeric, the converter returns null instead of an operation.
 */
package app.contacts.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.contacts.ContactMapper;

/**
 * Builds fields from maps with ContactMapper, as the program does, and checks the update and
 * delete operations the converters in this package make from them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactOperationsTest {
    /**
     * Empty results for resolving back references; the operations here hold none, so resolving
     * returns their plain values and selection args.
     */
    private static final ContentProviderResult[] NO_RESULTS = new ContentProviderResult[0];

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys are cast to String, so a key that is not a String throws ClassCastException.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A field of the given kind with a label and, when dataId is not null, metadata. */
    private static Object field(int kind, String type, String label, String dataId, Object... rest) {
        // The rest arguments form the base map, and label and metadata are then put over any keys
        // of the same name.
        Map<String, Object> input = map(rest);
        input.put("label", map("type", type, "label", label));
        if (dataId != null) {
            // rawContactId is fixed at "1"; only dataId varies between tests.
            input.put("metadata", map("dataId", dataId, "rawContactId", "1"));
        }
        return new ContactMapper(kind).convert(input);
    }

    private static ContentProviderOperation convert(functional.Converter converter, Object field) {
        return (ContentProviderOperation) converter.convert(field);
    }

    /** Checks the update targets Data row id and returns its values. */
    private static ContentValues update(ContentProviderOperation op, String id) {
        assertTrue(op.isUpdate());
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        // The single selection argument shows which Data row is hit, such as "42".
        assertArrayEquals(new String[]{id}, op.resolveSelectionArgsBackReferences(NO_RESULTS, 0));
        return op.resolveValueBackReferences(NO_RESULTS, 0);
    }

    @Test
    public void phoneUpdateWritesNumberTypeAndPrimaryFlags() {
        Object phone = field(25, "mobile", null, "42", "number", "555 0100", "isPrimary", Boolean.TRUE);
        ContentValues values = update(convert(PhoneUpdateOperation.INSTANCE, phone), "42");
        assertEquals("555 0100", values.getAsString("data1"));
        // Type "mobile" becomes Phone.TYPE_MOBILE in data2, and data3 stays null because the label
        // has no custom text.
        assertEquals(Integer.valueOf(Phone.TYPE_MOBILE), values.getAsInteger("data2"));
        assertNull(values.getAsString("data3"));
        // A primary number sets both is_primary and is_super_primary to 1.
        assertEquals(Integer.valueOf(1), values.getAsInteger("is_primary"));
        assertEquals(Integer.valueOf(1), values.getAsInteger("is_super_primary"));
    }

    @Test
    public void updatesWriteEachKindsColumns() {
        // Address parts are trimmed; blank and missing parts get no key at all.
        Object address = field(27, "home", null, "3", "street", "  Main St ", "city", "   ", "country", "\tNL\n");
        ContentValues a = update(convert(AddressUpdateOperation.INSTANCE, address), "3");
        // In StructuredPostal, data4 is STREET, data7 CITY, data10 COUNTRY and data1
        // FORMATTED_ADDRESS; "\tNL\n" trims to "NL".
        assertEquals("Main St", a.getAsString("data4"));
        assertEquals("NL", a.getAsString("data10"));
        assertFalse(a.containsKey("data7"));
        assertFalse(a.containsKey("data1"));

        // A custom email label goes to data3 next to TYPE_CUSTOM.
        Object email = field(26, "custom", "Club", "4", "address", "a@b.c");
        ContentValues e = update(convert(EmailUpdateOperation.INSTANCE, email), "4");
        assertEquals("a@b.c", e.getAsString("data1"));
        assertEquals(Integer.valueOf(Email.TYPE_CUSTOM), e.getAsInteger("data2"));
        assertEquals("Club", e.getAsString("data3"));

        // Social media uses the protocol columns data5/data6 instead of data2/data3.
        Object im = field(18, "googleTalk", null, "5", "username", "me@gmail.com");
        ContentValues s = update(convert(SocialMediaUpdateOperation.INSTANCE, im), "5");
        assertEquals("me@gmail.com", s.getAsString("data1"));
        // "googleTalk" becomes Im.PROTOCOL_GOOGLE_TALK in data5, the protocol column.
        assertEquals(Integer.valueOf(Im.PROTOCOL_GOOGLE_TALK), s.getAsInteger("data5"));
        assertTrue(s.containsKey("data6"));
        // data6, the custom protocol, is present with a null value, so the update writes null to
        // that column instead of leaving it as it is.
        assertNull(s.get("data6"));
        assertFalse(s.containsKey("data2"));
    }

    @Test
    public void emailDeleteTargetsItsDataRow() {
        ContentProviderOperation op = convert(EmailDeleteOperation.INSTANCE, field(26, "home", null, "7", "address", "a@b.c"));
        // A delete chooses its row by the same dataId, here 7.
        assertTrue(op.isDelete());
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        assertArrayEquals(new String[]{"7"}, op.resolveSelectionArgsBackReferences(NO_RESULTS, 0));
    }

    @Test
    public void missingOrNonNumericDataIdGivesNullForUpdateAndDelete() {
        // The three ways to lack a usable id are no metadata, metadata without a dataId, and the
        // dataId "12a", which is not a decimal number.
        Object noMetadata = field(25, "mobile", null, null, "number", "1");
        Object noDataId = new ContactMapper(25).convert(map("number", "1", "label", map("type", "mobile"), "metadata", map("rawContactId", "9")));
        Object badId = field(25, "mobile", null, "12a", "number", "1");
        assertNull(PhoneUpdateOperation.INSTANCE.convert(noMetadata));
        assertNull(PhoneUpdateOperation.INSTANCE.convert(noDataId));
        assertNull(PhoneUpdateOperation.INSTANCE.convert(badId));
        assertNull(PhoneDeleteOperation.INSTANCE.convert(noMetadata));
        assertNull(PhoneDeleteOperation.INSTANCE.convert(noDataId));
        assertNull(PhoneDeleteOperation.INSTANCE.convert(badId));
        // Kind 28 builds an organization without a label, and its update follows the same null
        // rule.
        assertNull(OrganizationUpdateOperation.INSTANCE.convert(new ContactMapper(28).convert(map("name", "Acme", "metadata", map("dataId", "12a")))));
    }

    @Test
    public void signedIdIsWrittenWithoutSign() {
        Object phone = field(25, "work", null, "+42", "number", "1");
        // "+42" parses as 42, so both the update and the delete select the row with "42", without
        // the sign.
        update(convert(PhoneUpdateOperation.INSTANCE, phone), "42");
        assertArrayEquals(new String[]{"42"}, convert(PhoneDeleteOperation.INSTANCE, phone).resolveSelectionArgsBackReferences(NO_RESULTS, 0));
    }

    @Test
    public void organizationUpdateTrimsValuesAndLeavesBlankPartsOut() {
        Object org = new ContactMapper(28).convert(map("name", " Acme ", "jobTitle", "  ", "officeLocation", "B2 ", "metadata", map("dataId", "8")));
        ContentValues values = update(convert(OrganizationUpdateOperation.INSTANCE, org), "8");
        // In Organization, data1 is COMPANY, data2 TYPE, data4 TITLE, data5 DEPARTMENT and data9
        // OFFICE_LOCATION; values are trimmed, so " Acme " becomes "Acme".
        assertEquals("Acme", values.getAsString("data1"));
        assertEquals("B2", values.getAsString("data9"));
        // A jobTitle of only spaces gives no data4 key, and the missing department and type give
        // no data5 or data2.
        assertFalse(values.containsKey("data4"));
        assertFalse(values.containsKey("data5"));
        assertFalse(values.containsKey("data2"));
    }
}
