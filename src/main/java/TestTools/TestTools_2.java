package TestTools;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

//TestTools A primitive set of tools for debugging and
//testing. 
//
//assert(boolean, String msg)
//* assert statements are always on to help insure the code works
//
// logToFile(String msg)
// * println statements are heavy handed and are best used to give
//   an indication of larger-scale section completions. For more finite
//   tracking, use logToFile.
// * output will be streamed to a log file specified
//   by LOG_FILENAME.
//
//
// logToTest(String msg)
// * Does the same thing as logToFile but streams to a different
//   file. This is for use via testing, for example - to log the
//   order of operations. Write a check into the test suite which
//   looks to see what order operations were completed in.
//
//

public class TestTools_2 
{
    /*************************************************************
     * CONSTANT DECLARATIONS
     *************************************************************/
     
    // Assertion Controls
    private static final boolean ASSERTIONS_ENABLED = true; 

    // Log file controls
    // * the .log file in use may grow quite large. remember
    //   to clean up between test batches
    private static final String LOG_FILENAME = "DebugOutput.log"; 
    private static final String TEST_FILENAME = "TestOutput.log";
    

    /*************************************************************
     * VARIABLE DECLARATIONS
     *************************************************************/
    private static TestTools_2 mTestTools;
    private PrintStream mLog;
    private PrintStream mTest;
    private Calendar mCalendar; 
    

    /*************************************************************
     * METHOD DEFINITIONS
     *************************************************************/ 
    // Private constructor
    private TestTools_2()
    {
        // Open the log file for output. This reopens the
        // previous log
        try 
        {
            // Both files are opened in append mode, so earlier runs stay in them. Autoflush writes
            // each entry out at once.
            mLog = new PrintStream(
                                   new FileOutputStream(LOG_FILENAME, true),
                                   true); 
            mTest = new PrintStream(
                                   new FileOutputStream(TEST_FILENAME, true),
                                   true); 
        }
        catch( FileNotFoundException e)
        {
            // An open failure becomes unchecked and mTestTools stays null, so the next logging
            // call tries to open the files again.
            throw new RuntimeException(
                                       "Failed to start TestTools.");
        }

        // Set up the calendar
        mCalendar = Calendar.getInstance();

    }

    // Close the log file
    public void finalize()
    {
        mLog.close();
        mTest.close();
    }

    // assert is a java keyword; it is not possible to declare a 
    // method named assert. we're simply getting around this
    // by naming this method assert2()
    public static synchronized void assert2(boolean aAssertion, String aMessage)
    {
        // ASSERTIONS_ENABLED is a compile-time constant. Setting it false turns assert2 into a
        // no-op.
        if( ASSERTIONS_ENABLED )
        {
            // A failure goes to stdout and the debug log, then stops the caller with an unchecked
            // exception.
            if( aAssertion == false )
            {
                // Print to stdout for instant feedback
                System.out.println( "*Assertion Failed* " + aMessage );

                // Print to the log file
                logToFile( "*Assertion Failed* " + aMessage );

                // Throw an exception to stop execution as soon
                // as possible
                throw new RuntimeException(
                                           "\n*Assertion Failed* " + aMessage);
            }
        }
    }

    /**
     * All three methods lock the class. The lazy creation below therefore runs once, and entries
     * from different threads do not interleave.
     */
    public static synchronized void logToFile(String aMessage)
    {
        // The first call to either log method opens both files.
        if( mTestTools == null )
        {
            mTestTools = new TestTools_2();
        }

        // Each entry is a blank line, then "*time*", then the message.
        mTestTools.mCalendar.setTimeInMillis(System.currentTimeMillis());
        mTestTools.mLog.print( 
                               "\n*" +
                               mTestTools.mCalendar.getTime() + 
                               "*\n" +
                               aMessage +
                               "\n");
    }

    public static synchronized void logToTest(String aMessage)
    {
        if( mTestTools == null )
        {
            mTestTools = new TestTools_2();
        }

        // One line per message with no timestamp, so tests can compare contents directly.
        mTestTools.mTest.println(aMessage);
    }
    
}
