/*
 * Scores a result from 5 down to 1 by which fifth of time it falls in; with time 100, result 35
 * gives 4, and 80 or more gives 1.
 */
package ps.greenminer.ethernium.dialogs;

public class Helper {

    public static int calcResult(long time, long result){
        long tmp = time / 5;
        if (result < tmp)
            return 5;
        else if(result < (2 * tmp))
            return 4;
        else if(result < (3 * tmp))
            return 3;
        else if(result < (4 * tmp))
            return 2;
        return 1;
    }
}
