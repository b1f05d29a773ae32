/*
 * Builds an update for one existing postal address row in ContactsContract.Data from a
 * PostalAddress, matched by the numeric row id held in its metadata. Each non-empty text part is
 * trimmed and written to its column, and the label is mapped to type columns. When the id is
 * missing or not a number, it logs an error and returns null, so callers must accept a null
 * result.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class AddressUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    /**
     * The shared instance; its arguments describe a one-argument reference named toUpdateOperation
     * on PostalAddress and are passed through to the base class.
     */
    public static final AddressUpdateOperation INSTANCE = new AddressUpdateOperation(1, model.PostalAddress.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.PostalAddress postalAddress = (model.PostalAddress) obj;
        // The cast throws on a wrong type and getClass() throws NullPointerException on null,
        // before any field is read.
        postalAddress.getClass();
        String country = postalAddress.country;
        String postcode = postalAddress.postalCode;
        String region = postalAddress.state;
        String city = postalAddress.city;
        String neighborhood = postalAddress.neighborhood;
        String poBox = postalAddress.poBox;
        String street = postalAddress.street;
        String formattedAddress = postalAddress.formatted;
        labels.Label typeLabel = postalAddress.label;
        // The label is dereferenced here, ahead of the id checks, so a null label throws even when
        // the method would otherwise take the logged null path.
        tuple.ValueTriple typeColumns = mapping.AddressTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = postalAddress.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                // A dataId that does not parse yields null here and drops to the error log below.
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The selection argument is rebuilt from the parsed long rather than taken
                    // from the raw metadata text; for example, a parsed value of 42 binds as "42".
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        // The update targets exactly the Data row whose _id matches; columns not
                        // given to the builder keep their stored values.
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The columns follow the StructuredPostal layout: data1 formatted address,
                        // data4 street, data5 PO box, data6 neighbourhood, data7 city, data8
                        // region, data9 postcode, data10 country. Parts that fail hasValue are
                        // left out rather than cleared.
                        if (contacts.ContactOperations.hasValue(formattedAddress)) {
                            builder.withValue("data1", formattedAddress != null ? text.StringExtensions.trim(formattedAddress).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(street)) {
                            builder.withValue("data4", street != null ? text.StringExtensions.trim(street).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(poBox)) {
                            builder.withValue("data5", poBox != null ? text.StringExtensions.trim(poBox).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(neighborhood)) {
                            builder.withValue("data6", neighborhood != null ? text.StringExtensions.trim(neighborhood).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(city)) {
                            builder.withValue("data7", city != null ? text.StringExtensions.trim(city).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(region)) {
                            builder.withValue("data8", region != null ? text.StringExtensions.trim(region).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(postcode)) {
                            builder.withValue("data9", postcode != null ? text.StringExtensions.trim(postcode).toString() : null);
                        }
                        if (contacts.ContactOperations.hasValue(country)) {
                            builder.withValue("data10", country != null ? text.StringExtensions.trim(country).toString() : null);
                        }
                        // Type and label are added after the address parts, from the triple mapped
                        // before the id checks.
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update address without dataId in metadata");
        return null;
    }
}
