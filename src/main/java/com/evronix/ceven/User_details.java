/*
 * Holds one user's profile and account fields as a plain mutable bean. Each private field is
 * reached only through its matching getter and setter, which store and return the value unchanged
 * with no validation or trimming. Every field starts as null until its setter is called. No
 * constructor or method links fields together, so callers may set them in any order.
 */
package com.evronix.ceven;

public class User_details {


    /**
     * All text fields are plain Strings, including values such as createdat, phonenumber and
     * postalcode, so any format checking or parsing must happen in the calling code.
     */
    private String firstname;

    private String username;

    /**
     * The setter stores the given value as is and the getter hands the same String back; nothing
     * here hashes or masks it.
     */
    private String password;

    private String emailaddress;

    private String phonenumber;

    private String postalnumber;

    private String postaltown;

    private String postalcode;

    private String createdby;

    private String createdat;

    private String location;

    private String bank;

    private String county;

    private String lastname;

    /**
     * This is a boxed Integer rather than an int, so getId returns null, not 0, when setId was
     * never called; callers that unbox it must check for null first.
     */
    private Integer id;


    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getLastname() {
        return lastname;
    }


    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }


    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getFirstname() {
        return firstname;
    }


    public void setPostalnumber(String postalnumber) {
        this.postalnumber = postalnumber;
    }

    public String getPostalnumber() {
        return postalnumber;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }


    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPostalcode() {
        return postalcode;
    }


    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreatedby() {
        return createdby;
    }


    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty() {
        return county;
    }


    public void setPostaltown(String postaltown) {
        this.postaltown = postaltown;
    }

    public String getPostaltown() {
        return postaltown;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }


    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }


    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public String getEmailaddress() {
        return emailaddress;
    }


    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

}
