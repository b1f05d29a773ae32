/*
 * Builds an update for one existing organization row in ContactsContract.Data, matched by the
 * numeric id in the Organization's metadata. Each text part that passes Organization.hasValue is
 * trimmed and written, and the rest keep their stored values. No type or label mapping is applied.
 * Without a usable id, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class OrganizationUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final OrganizationUpdateOperation INSTANCE = new OrganizationUpdateOperation(1, model.Organization.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Organization organization = (model.Organization) obj;
        // The cast and getClass() reject a wrong type or null before any field is read.
        organization.getClass();
        String officeLocation = organization.officeLocation;
        String phoneticName = organization.phoneticName;
        String symbol = organization.symbol;
        String jobDescription = organization.jobDescription;
        String department = organization.departmentName;
        String title = organization.jobTitle;
        String company = organization.name;
        model.Metadata metadata = organization.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                // A dataId that does not parse yields null and falls through to the error log.
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The selection binds the number re-rendered by String.valueOf; for example, a
                    // parsed 7 binds as "7".
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The columns follow the Organization layout: data1 company, data4 title,
                        // data5 department, data6 job description, data7 symbol, data8 phonetic
                        // name, data9 office location. The emptiness test here is
                        // Organization.hasValue, not the ContactOperations one used for addresses.
                        if (model.Organization.hasValue(company)) {
                            builder.withValue("data1", company != null ? text.StringExtensions.trim(company).toString() : null);
                        }
                        if (model.Organization.hasValue(title)) {
                            builder.withValue("data4", title != null ? text.StringExtensions.trim(title).toString() : null);
                        }
                        if (model.Organization.hasValue(department)) {
                            builder.withValue("data5", department != null ? text.StringExtensions.trim(department).toString() : null);
                        }
                        if (model.Organization.hasValue(jobDescription)) {
                            builder.withValue("data6", jobDescription != null ? text.StringExtensions.trim(jobDescription).toString() : null);
                        }
                        if (model.Organization.hasValue(symbol)) {
                            builder.withValue("data7", symbol != null ? text.StringExtensions.trim(symbol).toString() : null);
                        }
                        if (model.Organization.hasValue(phoneticName)) {
                            builder.withValue("data8", phoneticName != null ? text.StringExtensions.trim(phoneticName).toString() : null);
                        }
                        if (model.Organization.hasValue(officeLocation)) {
                            builder.withValue("data9", officeLocation != null ? text.StringExtensions.trim(officeLocation).toString() : null);
                        }
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update organization without dataId in metadata");
        return null;
    }
}
