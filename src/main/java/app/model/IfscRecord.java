/*
 * Holds one bank branch as eleven strings in a fixed constructor order: bank, address, branch,
 * IFSC, MICR code, state, district, city, contact, query and id. Because all of them are String,
 * swapping two arguments compiles without any error.
 */
package app.model;

/**
 * One branch as the result and favourite lists hold it. query is the search text that found it,
 * and id the row's _id, by which DetailActivity looks up the favourite.
 */
public final class IfscRecord {

    public final String bank;
    public final String address;
    public final String branch;
    public final String ifsc;
    public final String micrCode;
    public final String state;
    public final String district;
    public final String city;
    public final String contact;
    public final String query;
    /**
     * Kept as a String even though it holds a row's _id.
     */
    public final String id;

    public IfscRecord(String bank, String address, String branch, String ifsc, String micrCode,
            String state, String district, String city, String contact, String query, String id) {
        this.bank = bank;
        this.address = address;
        this.branch = branch;
        this.ifsc = ifsc;
        this.micrCode = micrCode;
        this.state = state;
        this.district = district;
        this.city = city;
        this.contact = contact;
        this.query = query;
        this.id = id;
    }
}
