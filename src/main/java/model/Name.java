/*
 * Holds the parts of a person's name, their phonetic forms, a nickname and the metadata of the row
 * read. Every part is stored as given, so any of them may be null or blank, and nothing here
 * checks or joins them.
 */
package model;

public final class Name {
    public final String first;
    public final String middle;
    public final String last;
    public final String prefix;
    public final String suffix;
    public final String phoneticFirst;
    public final String phoneticMiddle;
    public final String phoneticLast;
    public final String nickname;
    public final Metadata metadata;

    public Name(String first, String middle, String last, String prefix, String suffix, String phoneticFirst, String phoneticMiddle, String phoneticLast, String nickname, Metadata metadata) {
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.prefix = prefix;
        this.suffix = suffix;
        this.phoneticFirst = phoneticFirst;
        this.phoneticMiddle = phoneticMiddle;
        this.phoneticLast = phoneticLast;
        this.nickname = nickname;
        this.metadata = metadata;
    }
}
