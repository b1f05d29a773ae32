/*
 * Translates contact records between typed model objects and string-keyed maps, one direction per
 * kind. Some kinds turn names, emails, addresses, identifiers and similar records into maps that
 * leave out null optional fields. Other kinds read such maps back, treating optional values of the
 * wrong type as absent. Parsers for nested data create further ContactMapper instances with other
 * kinds: kind 22 hands identifiers to kind 5, which hands each raw contact to kind 6. Labelled
 * entries whose label map is missing are reported through Diagnostics and yield null instead of an
 * object, while the four lowest kinds work on integers, longs, strings and another element type
 * rather than contacts.
 */
package app.contacts;

import accounts.Account;

import android.util.Base64;

import collections.CapacityHints;
import collections.IterableCopies;
import collections.MapBuilder;
import collections.Maps;

import d3.f_2;

import diagnostics.Diagnostics;

import functional.Converter;

import model.Birthday;
import model.Email;
import model.ImAccount;
import model.Metadata;
import model.Name;
import model.Note;
import model.Organization;
import model.PhoneNumber;
import model.Photo;
import model.PostalAddress;
import model.Relation;
import model.Website;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import labels.Label;

import maps.MapValues;

import parsing.FieldParser;

import q3.m;

import records.Contact;
import records.ContactIdentifiers;
import records.ContactProperties;
import records.RawContact;

import tuples.KeyValue;

/**
 * Converts contact records to and from plain maps; {@code kind} selects the conversion.
 */
public final class ContactMapper implements Converter {
    /**
     * Selects which conversion convert performs; fixed at construction, so one instance always
     * does the same mapping.
     */
    public final int kind;

    /**
     * Any int is accepted without validation. Values outside 0 to 28, negatives included, fall
     * through to the default branch, which parses a website map.
     */
    public ContactMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts obj to the type it expects, so passing the wrong type for the kind throws
     * ClassCastException. Most branches also call getClass() on the input first, so a null input
     * fails at once with NullPointerException rather than partway through building a result.
     */
    @Override
    public final Object convert(Object obj) {
        // Kinds 4 and 7 to 16 turn model objects into maps. Kinds 5, 6 and 17 to 28, plus the
        // default, read maps back into model objects. Kinds 0 to 3 work on other values.
        switch (this.kind) {
            case 0:
                // Reports whether the integer is one short of a multiple of 100. For 99, 100 % 100
                // = 0, so the result is true. For 100, 101 % 100 = 1, so it is false. For -1, the
                // sum is 0, so it is true. Integer.MAX_VALUE overflows to Integer.MIN_VALUE, whose
                // remainder is -48, so it gives false.
                return Boolean.valueOf((((Integer) obj).intValue() + 1) % 100 == 0);
            case 1:
                ((Long) obj).getClass();
                return "?";
            case 2:
                ((String) obj).getClass();
                return "?";
            case 3:
                // There is no getClass() check here, so a null element gets through the cast and
                // then gives null, because instanceof is false for null.
                f_2 element = (f_2) obj;
                // The element is returned unchanged only when it is also an m. Any other f_2 gives
                // null.
                if (element instanceof m) {
                    return element;
                }
                return null;
            case 4:
                // Serializes identifiers into a map, writing only the keys whose values are
                // non-null. Kind 5 reads this shape back.
                ContactIdentifiers contactIdentifiers = (ContactIdentifiers) obj;
                contactIdentifiers.getClass();
                // A key is written only by an explicit put, so a null lookupKey leaves the key
                // absent rather than mapped to null.
                MapBuilder identifiersBuilder = new MapBuilder();
                String lookupKey = contactIdentifiers.lookupKey;
                if (lookupKey != null) {
                    identifiersBuilder.put("lookupKey", lookupKey);
                }
                List<RawContact> rawContacts = contactIdentifiers.rawContacts;
                // A null rawContacts list throws here. An empty list writes no key at all rather
                // than an empty list, and kind 5 turns that missing key back into an empty list,
                // so the round trip still ends up empty.
                if (!rawContacts.isEmpty()) {
                    // The capacity passed to ArrayList affects only allocation, never which
                    // elements the list ends up holding.
                    List rawContactMaps = new ArrayList(CapacityHints.sizeOrDefault(rawContacts));
                    for (RawContact rawContact : rawContacts) {
                        // A null entry in the list throws here instead of being skipped.
                        rawContact.getClass();
                        MapBuilder rawContactBuilder = new MapBuilder();
                        // Each raw contact map carries only the non-null fields among
                        // rawContactId, sourceId and account, so an entry with all three null
                        // becomes an empty map.
                        String rawContactId = rawContact.rawContactId;
                        if (rawContactId != null) {
                            rawContactBuilder.put("rawContactId", rawContactId);
                        }
                        String sourceId = rawContact.sourceId;
                        if (sourceId != null) {
                            rawContactBuilder.put("sourceId", sourceId);
                        }
                        Account account = rawContact.account;
                        // The account is nested as its own map via toMap(). Kind 6 later looks for
                        // name and type keys inside that nested map.
                        if (account != null) {
                            rawContactBuilder.put("account", account.toMap());
                        }
                        // Entries are appended in iteration order, so the output list keeps the
                        // order of rawContacts.
                        rawContactMaps.add(rawContactBuilder.build());
                    }
                    identifiersBuilder.put("rawContacts", rawContactMaps);
                }
                return identifiersBuilder.build();
            case 5:
                // Reads the map shape written by kind 4 back into ContactIdentifiers.
                Map identifiersMap = (Map) obj;
                identifiersMap.getClass();
                // lookupKey is cast without a type test, so a present non-String value throws
                // ClassCastException. rawContacts, by contrast, tolerates a wrong type.
                Object lookupKeyValue = identifiersMap.get("lookupKey");
                String identifiersLookupKey = null;
                if (lookupKeyValue != null) {
                    identifiersLookupKey = (String) lookupKeyValue;
                }
                // A single kind-6 mapper is created and reused for every raw contact entry in the
                // loop.
                ContactMapper rawContactMapper = new ContactMapper(6);
                Object rawContactsValue = identifiersMap.get("rawContacts");
                // A missing or non-List "rawContacts" value becomes the empty list, so the result
                // always has a list, never null.
                List rawContactList = rawContactsValue instanceof List ? (List) rawContactsValue : null;
                Iterable rawContactItems = Collections.emptyList();
                if (rawContactList != null) {
                    rawContactItems = rawContactList;
                }
                List parsedRawContacts = new ArrayList(CapacityHints.sizeOrDefault(rawContactItems));
                for (Object rawContactItem : rawContactItems) {
                    // Each entry is cast to Map, so a non-Map element in the list throws
                    // ClassCastException. A null element passes the cast and then fails inside
                    // kind 6 at getClass().
                    parsedRawContacts.add(rawContactMapper.convert((Map) rawContactItem));
                }
                return new ContactIdentifiers(identifiersLookupKey, IterableCopies.toMutableList(parsedRawContacts));
            case 6:
                // Reads one raw contact map in the shape written by the inner loop of kind 4.
                Map rawContactMap = (Map) obj;
                rawContactMap.getClass();
                // The account is built only when both name and type are non-empty Strings. A
                // missing, wrong-typed or empty value on either side leaves the account null
                // rather than failing; for example, name a with an empty type gives no account.
                Object accountValue = rawContactMap.get("account");
                Map accountMap = accountValue instanceof Map ? (Map) accountValue : null;
                Account parsedAccount = null;
                if (accountMap != null) {
                    Object accountNameValue = accountMap.get("name");
                    String accountName = accountNameValue instanceof String ? (String) accountNameValue : null;
                    Object accountTypeValue = accountMap.get("type");
                    String accountType = accountTypeValue instanceof String ? (String) accountTypeValue : null;
                    if (accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0) {
                        // The Account constructor takes type first and name second, the reverse of
                        // the order the keys are read above.
                        parsedAccount = new Account(accountType, accountName);
                    }
                }
                // Both ids default to null when absent or not Strings, so this branch throws only
                // for a null or non-Map input, never for malformed values inside it.
                Object rawContactIdValue = rawContactMap.get("rawContactId");
                String parsedRawContactId = rawContactIdValue instanceof String ? (String) rawContactIdValue : null;
                Object sourceIdValue = rawContactMap.get("sourceId");
                String parsedSourceId = sourceIdValue instanceof String ? (String) sourceIdValue : null;
                return new RawContact(parsedRawContactId, parsedSourceId, parsedAccount);
            case 7:
                // Serializes a Name, and kind 24 reads the same keys back.
                Name name = (Name) obj;
                name.getClass();
                // A LinkedHashMap keeps insertion order, so keys come out in the fixed order
                // below: first, middle, last and so on, with null fields skipped.
                Map nameMap = new LinkedHashMap();
                String first = name.first;
                if (first != null) {
                    nameMap.put("first", first);
                }
                String middle = name.middle;
                if (middle != null) {
                    nameMap.put("middle", middle);
                }
                String last = name.last;
                if (last != null) {
                    nameMap.put("last", last);
                }
                String prefix = name.prefix;
                if (prefix != null) {
                    nameMap.put("prefix", prefix);
                }
                String suffix = name.suffix;
                if (suffix != null) {
                    nameMap.put("suffix", suffix);
                }
                String phoneticFirst = name.phoneticFirst;
                if (phoneticFirst != null) {
                    nameMap.put("phoneticFirst", phoneticFirst);
                }
                String phoneticMiddle = name.phoneticMiddle;
                if (phoneticMiddle != null) {
                    nameMap.put("phoneticMiddle", phoneticMiddle);
                }
                String phoneticLast = name.phoneticLast;
                if (phoneticLast != null) {
                    nameMap.put("phoneticLast", phoneticLast);
                }
                String nickname = name.nickname;
                if (nickname != null) {
                    nameMap.put("nickname", nickname);
                }
                // Metadata is nested as its own map. Kind 24 reads a nested metadata map back
                // through its dataId and rawContactId keys.
                Metadata nameMetadata = name.metadata;
                if (nameMetadata != null) {
                    nameMap.put("metadata", nameMetadata.toMap());
                }
                return nameMap;
            case 8:
                // Serializes ContactProperties with the properties sorted, so the output order
                // does not depend on the iteration order of the stored collection.
                ContactProperties contactProperties = (ContactProperties) obj;
                contactProperties.getClass();
                Collection properties = contactProperties.properties;
                // A null properties collection fails here rather than producing an empty list.
                properties.getClass();
                List sortedProperties;
                // Zero or one property needs no sorting, so the collection is only turned into a
                // list. With more, elements are sorted by natural order; for example, work and
                // home become home, work.
                if (properties.size() <= 1) {
                    sortedProperties = IterableCopies.toMutableList(properties);
                } else {
                    // Copying into a Comparable array throws ArrayStoreException if any element is
                    // not Comparable. Arrays.sort then throws NullPointerException if an element
                    // is null.
                    Comparable[] comparables = (Comparable[]) properties.toArray(new Comparable[0]);
                    if (comparables.length > 1) {
                        Arrays.sort(comparables);
                    }
                    // Arrays.asList wraps the sorted array without copying. The toMutableList
                    // call below then builds the list that is actually emitted.
                    sortedProperties = Arrays.asList(comparables);
                }
                // accounts is placed in the map as stored, with no sorting or checks. Kind 23
                // reads both keys back and drops accounts that lack a String name or type.
                return Maps.readOnlyOf(new KeyValue("properties", IterableCopies.toMutableList(sortedProperties)), new KeyValue("accounts", contactProperties.accounts));
            case 9:
                Email email = (Email) obj;
                email.getClass();
                // Address and label are always emitted, even when the address is null. Only
                // isPrimary and metadata are optional. A null label throws here, because toMap()
                // is called without a check. The same rule holds for every label below.
                Map emailMap = Maps.of(new KeyValue("address", email.address), new KeyValue("label", email.label.toMap()));
                // isPrimary is written only when set, so a null flag leaves the key absent rather
                // than storing false.
                Boolean emailPrimary = email.isPrimary;
                if (emailPrimary != null) {
                    emailMap.put("isPrimary", emailPrimary);
                }
                Metadata emailMetadata = email.metadata;
                if (emailMetadata != null) {
                    emailMap.put("metadata", emailMetadata.toMap());
                }
                return emailMap;
            case 10:
                PostalAddress postalAddress = (PostalAddress) obj;
                postalAddress.getClass();
                // Unlike email, an address has no mandatory text. Only the label is written
                // unconditionally, and each text field below appears only when non-null, so an
                // otherwise empty address maps to its label plus metadata when present.
                Map addressMap = Maps.of(new KeyValue("label", postalAddress.label.toMap()));
                String formatted = postalAddress.formatted;
                if (formatted != null) {
                    addressMap.put("formatted", formatted);
                }
                String street = postalAddress.street;
                if (street != null) {
                    addressMap.put("street", street);
                }
                String city = postalAddress.city;
                if (city != null) {
                    addressMap.put("city", city);
                }
                String state = postalAddress.state;
                if (state != null) {
                    addressMap.put("state", state);
                }
                String postalCode = postalAddress.postalCode;
                if (postalCode != null) {
                    addressMap.put("postalCode", postalCode);
                }
                String country = postalAddress.country;
                if (country != null) {
                    addressMap.put("country", country);
                }
                String poBox = postalAddress.poBox;
                if (poBox != null) {
                    addressMap.put("poBox", poBox);
                }
                String neighborhood = postalAddress.neighborhood;
                if (neighborhood != null) {
                    addressMap.put("neighborhood", neighborhood);
                }
                Metadata addressMetadata = postalAddress.metadata;
                if (addressMetadata != null) {
                    addressMap.put("metadata", addressMetadata.toMap());
                }
                return addressMap;
            case 11:
                // Serializes an Organization, and kind 28 reads the same keys back.
                Organization organization = (Organization) obj;
                organization.getClass();
                // Organization has no label, so every key including name is optional. An
                // organization whose fields are all null maps to an empty map.
                Map organizationMap = new LinkedHashMap();
                String organizationName = organization.name;
                if (organizationName != null) {
                    organizationMap.put("name", organizationName);
                }
                String jobTitle = organization.jobTitle;
                if (jobTitle != null) {
                    organizationMap.put("jobTitle", jobTitle);
                }
                String departmentName = organization.departmentName;
                if (departmentName != null) {
                    organizationMap.put("departmentName", departmentName);
                }
                String phoneticName = organization.phoneticName;
                if (phoneticName != null) {
                    organizationMap.put("phoneticName", phoneticName);
                }
                String jobDescription = organization.jobDescription;
                if (jobDescription != null) {
                    organizationMap.put("jobDescription", jobDescription);
                }
                String symbol = organization.symbol;
                if (symbol != null) {
                    organizationMap.put("symbol", symbol);
                }
                String officeLocation = organization.officeLocation;
                if (officeLocation != null) {
                    organizationMap.put("officeLocation", officeLocation);
                }
                Metadata organizationMetadata = organization.metadata;
                if (organizationMetadata != null) {
                    organizationMap.put("metadata", organizationMetadata.toMap());
                }
                return organizationMap;
            case 12:
                Website website = (Website) obj;
                website.getClass();
                // url is written even when null, beside the label. Only metadata is optional.
                Map websiteMap = Maps.of(new KeyValue("url", website.url), new KeyValue("label", website.label.toMap()));
                Metadata websiteMetadata = website.metadata;
                if (websiteMetadata != null) {
                    websiteMap.put("metadata", websiteMetadata.toMap());
                }
                return websiteMap;
            case 13:
                ImAccount imAccount = (ImAccount) obj;
                imAccount.getClass();
                // Same layout as website, with username in place of url. Kind 18 expects username
                // back as a non-null String.
                Map imMap = Maps.of(new KeyValue("username", imAccount.username), new KeyValue("label", imAccount.label.toMap()));
                Metadata imMetadata = imAccount.metadata;
                if (imMetadata != null) {
                    imMap.put("metadata", imMetadata.toMap());
                }
                return imMap;
            case 14:
                Birthday birthday = (Birthday) obj;
                birthday.getClass();
                // month and day are written unconditionally while year is optional, so a birthday
                // without a year serializes as month, day and label only.
                Map birthdayMap = Maps.of(new KeyValue("month", birthday.month), new KeyValue("day", birthday.day), new KeyValue("label", birthday.label.toMap()));
                Integer year = birthday.year;
                if (year != null) {
                    birthdayMap.put("year", year);
                }
                Metadata birthdayMetadata = birthday.metadata;
                if (birthdayMetadata != null) {
                    birthdayMap.put("metadata", birthdayMetadata.toMap());
                }
                return birthdayMap;
            case 15:
                Relation relation = (Relation) obj;
                relation.getClass();
                // Relation follows the same pattern: name and label are always written, and
                // metadata only when present.
                Map relationMap = Maps.of(new KeyValue("name", relation.name), new KeyValue("label", relation.label.toMap()));
                Metadata relationMetadata = relation.metadata;
                if (relationMetadata != null) {
                    relationMap.put("metadata", relationMetadata.toMap());
                }
                return relationMap;
            case 16:
                Note note = (Note) obj;
                note.getClass();
                // A note carries no label, so the note text is the only key that is always
                // written. Kind 21 expects it back as a non-null String.
                Map noteMap = Maps.of(new KeyValue("note", note.note));
                Metadata noteMetadata = note.metadata;
                if (noteMetadata != null) {
                    noteMap.put("metadata", noteMetadata.toMap());
                }
                return noteMap;
            case 17:
                // Parses a photo map. There are no required keys, so an empty map yields a Photo
                // whose images and metadata are all null.
                Map photoMap = (Map) obj;
                photoMap.getClass();
                Object thumbnailValue = photoMap.get("thumbnail");
                String thumbnailString = thumbnailValue instanceof String ? (String) thumbnailValue : null;
                byte[] thumbnail = null;
                if (thumbnailString != null) {
                    try {
                        // Decoding failures are swallowed, so a bad thumbnail never prevents the
                        // Photo from being built.
                        thumbnail = Base64.decode(thumbnailString, Base64.DEFAULT);
                    } catch (IllegalArgumentException ignored) {
                        // invalid Base64 leaves the thumbnail empty
                    }
                }
                // The full-size image follows the same rule as the thumbnail: absent, non-String
                // or undecodable text leaves it null.
                Object fullSizeValue = photoMap.get("fullSize");
                String fullSizeString = fullSizeValue instanceof String ? (String) fullSizeValue : null;
                byte[] fullSize = null;
                if (fullSizeString != null) {
                    try {
                        fullSize = Base64.decode(fullSizeString, Base64.DEFAULT);
                    } catch (IllegalArgumentException ignored) {
                        // invalid Base64 leaves the full-size image empty
                    }
                }
                Object photoMetadataValue = photoMap.get("metadata");
                Map photoMetadataMap = photoMetadataValue instanceof Map ? (Map) photoMetadataValue : null;
                // Only a Map value under metadata is handed to FieldParser. Any other value there
                // is ignored and gives null metadata.
                return new Photo(thumbnail, fullSize, photoMetadataMap != null ? FieldParser.parseMetadata(photoMetadataMap) : null);
            case 18:
                // Parses an IM account map in the shape written by kind 13.
                Map imAccountMap = (Map) obj;
                imAccountMap.getClass();
                Object usernameValue = imAccountMap.get("username");
                // username is required. A missing or null value throws NullPointerException at
                // getClass(), and a non-String throws at the cast, before the label is even looked
                // at.
                usernameValue.getClass();
                String parsedUsername = (String) usernameValue;
                Object imLabelValue = imAccountMap.get("label");
                Map imLabelMap = imLabelValue instanceof Map ? (Map) imLabelValue : null;
                ImAccount parsedImAccount = null;
                // Without a label map, the entry is reported through Diagnostics and null is
                // returned, so callers of this kind must handle a null result. Metadata is read
                // only when the label is present.
                if (imLabelMap != null) {
                    Label parsedImLabel = FieldParser.parseLabel(imLabelMap);
                    Object imMetadataValue = imAccountMap.get("metadata");
                    Map imMetadataMap = imMetadataValue instanceof Map ? (Map) imMetadataValue : null;
                    Metadata parsedImMetadata = imMetadataMap != null ? FieldParser.parseMetadata(imMetadataMap) : null;
                    parsedImAccount = new ImAccount(parsedUsername, parsedImLabel, parsedImMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedImAccount;
            case 19:
                // Parses a birthday map in the shape written by kind 14.
                Map birthdayInput = (Map) obj;
                birthdayInput.getClass();
                Object yearValue = birthdayInput.get("year");
                // year stays null when absent or not an Integer, but month and day fall back to 1.
                // A map with month 3 and no day gives month 3, day 1 and no year. A Long month is
                // not an Integer, so it also becomes 1.
                Integer parsedYear = yearValue instanceof Integer ? (Integer) yearValue : null;
                Object monthValue = birthdayInput.get("month");
                Integer parsedMonth = monthValue instanceof Integer ? (Integer) monthValue : null;
                int monthNumber = parsedMonth != null ? parsedMonth.intValue() : 1;
                Object dayValue = birthdayInput.get("day");
                Integer parsedDay = dayValue instanceof Integer ? (Integer) dayValue : null;
                int dayNumber = parsedDay != null ? parsedDay.intValue() : 1;
                Object birthdayLabelValue = birthdayInput.get("label");
                Map birthdayLabelMap = birthdayLabelValue instanceof Map ? (Map) birthdayLabelValue : null;
                Birthday parsedBirthday = null;
                // The label rule matches the other labelled parsers: no label map means a report
                // and a null result, even when month and day were valid.
                if (birthdayLabelMap != null) {
                    Label parsedBirthdayLabel = FieldParser.parseLabel(birthdayLabelMap);
                    Object birthdayMetadataValue = birthdayInput.get("metadata");
                    Map birthdayMetadataMap = birthdayMetadataValue instanceof Map ? (Map) birthdayMetadataValue : null;
                    Metadata parsedBirthdayMetadata = birthdayMetadataMap != null ? FieldParser.parseMetadata(birthdayMetadataMap) : null;
                    parsedBirthday = new Birthday(parsedYear, monthNumber, dayNumber, parsedBirthdayLabel, parsedBirthdayMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedBirthday;
            case 20:
                Map relationInput = (Map) obj;
                relationInput.getClass();
                Object relationNameValue = relationInput.get("name");
                // name is required and must be a String, with the same failure modes as username
                // in kind 18.
                relationNameValue.getClass();
                String parsedRelationName = (String) relationNameValue;
                Object relationLabelValue = relationInput.get("label");
                Map relationLabelMap = relationLabelValue instanceof Map ? (Map) relationLabelValue : null;
                Relation parsedRelation = null;
                if (relationLabelMap != null) {
                    Label parsedRelationLabel = FieldParser.parseLabel(relationLabelMap);
                    Object relationMetadataValue = relationInput.get("metadata");
                    Map relationMetadataMap = relationMetadataValue instanceof Map ? (Map) relationMetadataValue : null;
                    Metadata parsedRelationMetadata = relationMetadataMap != null ? FieldParser.parseMetadata(relationMetadataMap) : null;
                    parsedRelation = new Relation(parsedRelationName, parsedRelationLabel, parsedRelationMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedRelation;
            case 21:
                Map noteInput = (Map) obj;
                noteInput.getClass();
                Object noteValue = noteInput.get("note");
                // note is required. Metadata is the only optional key, and no label is read, so
                // this kind never reports a missing label.
                noteValue.getClass();
                String parsedNote = (String) noteValue;
                Object noteMetadataValue = noteInput.get("metadata");
                Map noteMetadataMap = noteMetadataValue instanceof Map ? (Map) noteMetadataValue : null;
                return new Note(parsedNote, noteMetadataMap != null ? FieldParser.parseMetadata(noteMetadataMap) : null);
            case 22:
                Map contactMap = (Map) obj;
                contactMap.getClass();
                // These three values are cast without type tests. An absent or null value passes
                // through as null, but a present value of the wrong type throws
                // ClassCastException.
                Object isFavoriteValue = contactMap.get("isFavorite");
                Boolean isFavorite = (Boolean) isFavoriteValue;
                Object ringtoneValue = contactMap.get("customRingtone");
                String customRingtone = (String) ringtoneValue;
                Object voicemailValue = contactMap.get("sendToVoicemail");
                Boolean sendToVoicemail = (Boolean) voicemailValue;
                Object timestampValue = contactMap.get("lastUpdatedTimestamp");
                // Any Number is accepted and converted through longValue(): Integer 42 becomes
                // 42L, and Double 1.9 is truncated to 1L. A non-Number leaves the timestamp null.
                Number timestamp = timestampValue instanceof Number ? (Number) timestampValue : null;
                Long lastUpdated = null;
                if (timestamp != null) {
                    lastUpdated = Long.valueOf(timestamp.longValue());
                }
                // The identifiers entry is handed to a new kind-5 mapper through
                // MapValues.convert, so it uses the identifiers map format of kinds 4 and 5.
                ContactIdentifiers identifiers = (ContactIdentifiers) MapValues.convert(contactMap, "identifiers", new ContactMapper(5));
                Object debugDataValue = contactMap.get("debugData");
                // debugData is passed into the Contact as the same map object found in the input,
                // cast without a type test.
                Map debugData = (Map) debugDataValue;
                return new Contact(isFavorite, customRingtone, sendToVoicemail, lastUpdated, identifiers, debugData);
            case 23:
                // Parses a properties map in the shape written by kind 8.
                Map propertiesMap = (Map) obj;
                propertiesMap.getClass();
                Object propertiesValue = propertiesMap.get("properties");
                // A missing or non-List properties value gives an empty set. Inside a List, each
                // element must be a non-null String: null throws at getClass(), and other types
                // throw at the cast.
                List propertyItems = propertiesValue instanceof List ? (List) propertiesValue : null;
                Iterable propertyIterable = Collections.emptyList();
                if (propertyItems != null) {
                    propertyIterable = propertyItems;
                }
                List propertyNames = new ArrayList(CapacityHints.sizeOrDefault(propertyIterable));
                for (Object propertyItem : propertyIterable) {
                    propertyItem.getClass();
                    propertyNames.add((String) propertyItem);
                }
                // Collecting into a Set collapses duplicate names, so a list of a, a and b yields
                // two properties.
                Set propertySet = IterableCopies.toSet(propertyNames);
                Object accountsValue = propertiesMap.get("accounts");
                List accountItems = accountsValue instanceof List ? (List) accountsValue : null;
                Iterable accountIterable = Collections.emptyList();
                if (accountItems != null) {
                    accountIterable = accountItems;
                }
                ArrayList accountMaps = new ArrayList();
                // Accounts are filtered rather than validated. An element that is not a Map, or
                // that lacks a String name or type, is skipped without a report. Unlike kind 6,
                // empty strings are accepted here.
                for (Object accountItem : accountIterable) {
                    Map accountEntry = accountItem instanceof Map ? (Map) accountItem : null;
                    Map accountPair = null;
                    if (accountEntry != null) {
                        Object entryNameValue = accountEntry.get("name");
                        String entryName = entryNameValue instanceof String ? (String) entryNameValue : null;
                        Object entryTypeValue = accountEntry.get("type");
                        String entryType = entryTypeValue instanceof String ? (String) entryTypeValue : null;
                        if (entryName != null && entryType != null) {
                            // Each kept account is rebuilt as a map holding only name and type, so
                            // any other keys in the input entry are dropped.
                            accountPair = Maps.readOnlyOf(new KeyValue("name", entryName), new KeyValue("type", entryType));
                        }
                    }
                    if (accountPair != null) {
                        accountMaps.add(accountPair);
                    }
                }
                return new ContactProperties(propertySet, accountMaps);
            case 24:
                // Parses a name map in the shape written by kind 7.
                Map nameInput = (Map) obj;
                nameInput.getClass();
                Object firstValue = nameInput.get("first");
                String parsedFirst = firstValue instanceof String ? (String) firstValue : null;
                Object middleValue = nameInput.get("middle");
                String parsedMiddle = middleValue instanceof String ? (String) middleValue : null;
                Object lastValue = nameInput.get("last");
                String parsedLast = lastValue instanceof String ? (String) lastValue : null;
                Object prefixValue = nameInput.get("prefix");
                String parsedPrefix = prefixValue instanceof String ? (String) prefixValue : null;
                Object suffixValue = nameInput.get("suffix");
                String parsedSuffix = suffixValue instanceof String ? (String) suffixValue : null;
                Object phoneticFirstValue = nameInput.get("phoneticFirst");
                String parsedPhoneticFirst = phoneticFirstValue instanceof String ? (String) phoneticFirstValue : null;
                Object phoneticMiddleValue = nameInput.get("phoneticMiddle");
                String parsedPhoneticMiddle = phoneticMiddleValue instanceof String ? (String) phoneticMiddleValue : null;
                Object phoneticLastValue = nameInput.get("phoneticLast");
                String parsedPhoneticLast = phoneticLastValue instanceof String ? (String) phoneticLastValue : null;
                Object nicknameValue = nameInput.get("nickname");
                String parsedNickname = nicknameValue instanceof String ? (String) nicknameValue : null;
                Object nameMetadataValue = nameInput.get("metadata");
                Map nameMetadataMap = nameMetadataValue instanceof Map ? (Map) nameMetadataValue : null;
                // Metadata is parsed here directly rather than through FieldParser. dataId and
                // rawContactId each become null unless they are Strings, and a Metadata is still
                // created when both are null, as long as metadata was a Map.
                Metadata parsedNameMetadata = null;
                if (nameMetadataMap != null) {
                    Object dataIdValue = nameMetadataMap.get("dataId");
                    String dataId = dataIdValue instanceof String ? (String) dataIdValue : null;
                    Object metadataRawContactIdValue = nameMetadataMap.get("rawContactId");
                    String metadataRawContactId = null;
                    if (metadataRawContactIdValue instanceof String) {
                        metadataRawContactId = (String) metadataRawContactIdValue;
                    }
                    parsedNameMetadata = new Metadata(dataId, metadataRawContactId);
                }
                // Every Name field is optional, so any Map input, even an empty one, produces a
                // Name.
                return new Name(parsedFirst, parsedMiddle, parsedLast, parsedPrefix, parsedSuffix, parsedPhoneticFirst, parsedPhoneticMiddle, parsedPhoneticLast, parsedNickname, parsedNameMetadata);
            case 25:
                Map phoneInput = (Map) obj;
                phoneInput.getClass();
                Object numberValue = phoneInput.get("number");
                // number is required, failing on a missing, null or non-String value just as
                // username does in kind 18.
                numberValue.getClass();
                String phoneNumberText = (String) numberValue;
                Object normalizedValue = phoneInput.get("normalizedNumber");
                // A non-String normalizedNumber and a non-Boolean isPrimary are replaced with null
                // before their casts, so those casts never throw. The string true therefore
                // becomes null, not Boolean true.
                if (!(normalizedValue instanceof String)) {
                    normalizedValue = null;
                }
                String normalizedNumber = (String) normalizedValue;
                Object phonePrimaryValue = phoneInput.get("isPrimary");
                if (!(phonePrimaryValue instanceof Boolean)) {
                    phonePrimaryValue = null;
                }
                Boolean phonePrimary = (Boolean) phonePrimaryValue;
                Object phoneLabelValue = phoneInput.get("label");
                Map phoneLabelMap = phoneLabelValue instanceof Map ? (Map) phoneLabelValue : null;
                PhoneNumber phoneNumber = null;
                // A label is required. The parsed PhoneNumber keeps the raw number text and the
                // optional normalized form as separate values.
                if (phoneLabelMap != null) {
                    Label phoneLabel = FieldParser.parseLabel(phoneLabelMap);
                    Object phoneMetadataValue = phoneInput.get("metadata");
                    Map phoneMetadataMap = phoneMetadataValue instanceof Map ? (Map) phoneMetadataValue : null;
                    Metadata phoneMetadata = phoneMetadataMap != null ? FieldParser.parseMetadata(phoneMetadataMap) : null;
                    phoneNumber = new PhoneNumber(phoneNumberText, normalizedNumber, phonePrimary, phoneLabel, phoneMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return phoneNumber;
            case 26:
                Map emailInput = (Map) obj;
                emailInput.getClass();
                Object addressValue = emailInput.get("address");
                // address must be present and must be a String. A missing or null value throws
                // NullPointerException here.
                addressValue.getClass();
                String parsedAddress = (String) addressValue;
                Object emailPrimaryValue = emailInput.get("isPrimary");
                // isPrimary uses the same null-for-wrong-type rule as kind 25.
                if (!(emailPrimaryValue instanceof Boolean)) {
                    emailPrimaryValue = null;
                }
                Boolean parsedEmailPrimary = (Boolean) emailPrimaryValue;
                Object emailLabelValue = emailInput.get("label");
                Map emailLabelMap = emailLabelValue instanceof Map ? (Map) emailLabelValue : null;
                Email parsedEmail = null;
                if (emailLabelMap != null) {
                    Label parsedEmailLabel = FieldParser.parseLabel(emailLabelMap);
                    Object emailMetadataValue = emailInput.get("metadata");
                    Map emailMetadataMap = emailMetadataValue instanceof Map ? (Map) emailMetadataValue : null;
                    Metadata parsedEmailMetadata = emailMetadataMap != null ? FieldParser.parseMetadata(emailMetadataMap) : null;
                    parsedEmail = new Email(parsedAddress, parsedEmailPrimary, parsedEmailLabel, parsedEmailMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedEmail;
            case 27:
                Map addressInput = (Map) obj;
                addressInput.getClass();
                // The label is checked before any address field is read, so a missing label skips
                // all other parsing and yields null after the report.
                Object addressLabelValue = addressInput.get("label");
                Map addressLabelMap = addressLabelValue instanceof Map ? (Map) addressLabelValue : null;
                PostalAddress parsedPostalAddress = null;
                if (addressLabelMap != null) {
                    Label parsedAddressLabel = FieldParser.parseLabel(addressLabelMap);
                    Object formattedValue = addressInput.get("formatted");
                    String parsedFormatted = formattedValue instanceof String ? (String) formattedValue : null;
                    Object streetValue = addressInput.get("street");
                    String parsedStreet = streetValue instanceof String ? (String) streetValue : null;
                    Object cityValue = addressInput.get("city");
                    String parsedCity = cityValue instanceof String ? (String) cityValue : null;
                    Object stateValue = addressInput.get("state");
                    String parsedState = stateValue instanceof String ? (String) stateValue : null;
                    Object postalCodeValue = addressInput.get("postalCode");
                    String parsedPostalCode = postalCodeValue instanceof String ? (String) postalCodeValue : null;
                    Object countryValue = addressInput.get("country");
                    String parsedCountry = countryValue instanceof String ? (String) countryValue : null;
                    Object poBoxValue = addressInput.get("poBox");
                    String parsedPoBox = poBoxValue instanceof String ? (String) poBoxValue : null;
                    Object neighborhoodValue = addressInput.get("neighborhood");
                    String parsedNeighborhood = neighborhoodValue instanceof String ? (String) neighborhoodValue : null;
                    Object addressMetadataValue = addressInput.get("metadata");
                    Map addressMetadataMap = addressMetadataValue instanceof Map ? (Map) addressMetadataValue : null;
                    parsedPostalAddress = new PostalAddress(parsedFormatted, parsedAddressLabel, parsedStreet, parsedCity, parsedState, parsedPostalCode, parsedCountry, parsedPoBox, parsedNeighborhood, addressMetadataMap != null ? FieldParser.parseMetadata(addressMetadataMap) : null);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedPostalAddress;
            case 28:
                Map organizationInput = (Map) obj;
                organizationInput.getClass();
                // Organization parsing has no required field and no label. Each value becomes null
                // unless it is a String, so for a Map input this kind never reports and never
                // returns null.
                Object organizationNameValue = organizationInput.get("name");
                String parsedOrganizationName = organizationNameValue instanceof String ? (String) organizationNameValue : null;
                Object jobTitleValue = organizationInput.get("jobTitle");
                String parsedJobTitle = jobTitleValue instanceof String ? (String) jobTitleValue : null;
                Object departmentNameValue = organizationInput.get("departmentName");
                String parsedDepartmentName = departmentNameValue instanceof String ? (String) departmentNameValue : null;
                Object phoneticNameValue = organizationInput.get("phoneticName");
                String parsedPhoneticName = phoneticNameValue instanceof String ? (String) phoneticNameValue : null;
                Object jobDescriptionValue = organizationInput.get("jobDescription");
                String parsedJobDescription = jobDescriptionValue instanceof String ? (String) jobDescriptionValue : null;
                Object symbolValue = organizationInput.get("symbol");
                String parsedSymbol = symbolValue instanceof String ? (String) symbolValue : null;
                Object officeLocationValue = organizationInput.get("officeLocation");
                String parsedOfficeLocation = officeLocationValue instanceof String ? (String) officeLocationValue : null;
                Object organizationMetadataValue = organizationInput.get("metadata");
                Map organizationMetadataMap = organizationMetadataValue instanceof Map ? (Map) organizationMetadataValue : null;
                return new Organization(parsedOrganizationName, parsedJobTitle, parsedDepartmentName, parsedPhoneticName, parsedJobDescription, parsedSymbol, parsedOfficeLocation, organizationMetadataMap != null ? FieldParser.parseMetadata(organizationMetadataMap) : null);
            // The default branch is the website parser and handles every kind above 28 and every
            // negative kind.
            default:
                Map websiteInput = (Map) obj;
                websiteInput.getClass();
                Object urlValue = websiteInput.get("url");
                // url is required as a non-null String. A missing label is reported and gives
                // null, as in the other labelled parsers.
                urlValue.getClass();
                String parsedUrl = (String) urlValue;
                Object websiteLabelValue = websiteInput.get("label");
                Map websiteLabelMap = websiteLabelValue instanceof Map ? (Map) websiteLabelValue : null;
                Website parsedWebsite = null;
                if (websiteLabelMap != null) {
                    Label parsedWebsiteLabel = FieldParser.parseLabel(websiteLabelMap);
                    Object websiteMetadataValue = websiteInput.get("metadata");
                    Map websiteMetadataMap = websiteMetadataValue instanceof Map ? (Map) websiteMetadataValue : null;
                    Metadata parsedWebsiteMetadata = websiteMetadataMap != null ? FieldParser.parseMetadata(websiteMetadataMap) : null;
                    parsedWebsite = new Website(parsedUrl, parsedWebsiteLabel, parsedWebsiteMetadata);
                } else {
                    Diagnostics.report("Missing ".concat("label"));
                }
                return parsedWebsite;
        }
    }
}
