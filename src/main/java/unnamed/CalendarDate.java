package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date that can be moved by days; its fields have java.util.Date's bases (year - 1900, month
 *  0-11, day of month). */
public class CalendarDate {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarDate(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        // Subtracting 1900 matches Date's year base: 2024 gives 124.
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        // Zero-based like Calendar.MONTH: March gives 2.
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
