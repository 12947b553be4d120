// Stand-in for Firebase Firestore (not served here): the listener error type; the in-process store
// raises none.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
}
