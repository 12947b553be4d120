// Stand-in for Firebase Auth (a sign-in service, not served here): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
