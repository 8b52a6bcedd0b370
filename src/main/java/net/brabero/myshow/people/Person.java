/*
 * Plain bean holding a person's name, title, email and photo, each with an unchecked getter and
 * setter.
 */
package net.brabero.myshow.people;

/**
 * A person document; photo is a Storage path.
 */
public class Person {
    private String name;
    private String title;
    /**
     * HomeFragmentTest expects a person without one to open nothing when tapped.
     */
    private String email;
    /**
     * HomeFragmentTest expects each of these to load as a circular image.
     */
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
