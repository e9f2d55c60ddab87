/*
 * Hands the attendance OTP service its class detail repository by direct field assignment,
 * replacing any earlier value.
 */
package app.classdetail;

import com.garrinix.screens.learning.class_detail.ClassAttendanceOtpService;

public final class ClassAttendanceOtpServiceInjector {
  public static void injectMembers(ClassAttendanceOtpService instance,
      ClassDetailRepository repository) {
    instance.classDetailRepository = repository;
  }
}
