/*
 * Holds a show's id, a flag, and two Firestore document references built from the id: one in the
 * shows collection and one in the settings collection, both keyed by that same id.
 */
package net.brabero.myshow.shared;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class Show {
  private String id;
  private DocumentReference reference;
  private DocumentReference settingsReference;
  /**
   * Boxed Boolean, stored as passed, so it can be null.
   */
  private Boolean highlightPerson;

  public Show(String id, Boolean highlightPerson) {
    this.id = id;
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    reference = firestore.collection(Collections.SHOWS).document(id);
    settingsReference = firestore.collection(Collections.SETTINGS).document(id);
    this.highlightPerson = highlightPerson;
  }

  public String getId() { return id; }

  public DocumentReference getReference() {
    return reference;
  }

  public DocumentReference getSettingsReference() {
    return settingsReference;
  }

  public Boolean getHighlightPerson() {
    return highlightPerson;
  }
}
