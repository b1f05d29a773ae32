/*
 * Holds an organization's name, job, department, symbol and office details with row metadata,
 * storing each as given, so any may be null.
 */
package model;

public final class Organization {
    public final String name;
    public final String jobTitle;
    public final String departmentName;
    public final String phoneticName;
    public final String jobDescription;
    public final String symbol;
    public final String officeLocation;
    public final Metadata metadata;

    public Organization(String name, String jobTitle, String departmentName, String phoneticName, String jobDescription, String symbol, String officeLocation, Metadata metadata) {
        this.name = name;
        this.jobTitle = jobTitle;
        this.departmentName = departmentName;
        this.phoneticName = phoneticName;
        this.jobDescription = jobDescription;
        this.symbol = symbol;
        this.officeLocation = officeLocation;
        this.metadata = metadata;
    }

    /**
     * True for a value that is non-null and not blank.
     */
    public static boolean hasValue(String value) {
        // isBlank is true for empty or whitespace-only text, so "  ", "" and null all give false,
        // while " a " gives true.
        return value != null && !value.isBlank();
    }
}
