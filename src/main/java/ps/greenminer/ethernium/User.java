/*
 * Keeps the signed-in account, a number, a registration date and a refs count in static fields
 * shared across the whole process, with getters and setters that hold them only in memory.
 */
package ps.greenminer.ethernium;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Date;

public class User {
private static GoogleSignInAccount account;
private static long currentNumber;
private static Date registrationDate;
public static String getRefCode() {
  // Needs an account set through setAccount whose id has at least eight characters; otherwise this
  // call throws.
  return getAccount().getId().substring(0,8);
}
public static int refs;

public static Date getRegistrationDate() {
  return registrationDate;
}

public static void setRegistrationDate(Date registrationDate) {
  User.registrationDate = registrationDate;
}

public static long getCurrentNumber() {
  return currentNumber;
}

public static void setCurrentNumber(long currentNumber) {
  User.currentNumber = currentNumber;
}


public static GoogleSignInAccount getAccount() {
  return account;
}

public static void setAccount(GoogleSignInAccount account) {
  User.account = account;
}
}
