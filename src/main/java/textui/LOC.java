package textui;

import jargs.gnu.CmdLineParser;

/**
 * LOC.java
 * 
 * Command line LOC counter.
 * The LOC's input is either:
 * 
 * 1. a filename or
 * OR
 * 2. a list of filenames, one per line
 * 
 * 
 * To run and get LOC with comments and traverse directories change dir when reading in file names:
 * ls -1  | java -cp LOC.jar textui.LOC
 * ls -1 <path> | java -cp LOC.jar  textui.LOC -d <path>
 */
public class LOC {

        
        public static void main (String args[]) {
                
                CmdLineParser parser = new  CmdLineParser();
                // -n/--nocomments is a flag. Its presence turns comment counting off.
                CmdLineParser.Option comments = parser.addBooleanOption('n', "nocomments");
                CmdLineParser.Option path = parser.addStringOption('d', "directory");


                //parse args
                 try 
      			{ 
							parser.parse( args );
                 }
                 catch ( CmdLineParser.OptionException e ) 
                 {
        				 System.err.println(e.getMessage());
        				 printUsage();
        				 // Bad options print usage and exit with status 2.
        				 System.exit(2);
      			 }
                 
                 //Get arguments
                 boolean countComments = (parser.getOptionValue(comments) == null);

                 // This is null without -d. The counters then use an empty prefix, meaning the
                 // current directory.
                 String dirToProcess = (String) parser.getOptionValue(path);
				 // -- Leftover arguments --
       			 String[] otherArgs = parser.getRemainingArgs();

		         // Only the first leftover argument is counted. Any others are ignored.
		         if (otherArgs.length > 0){ //single filename from args
		         	new SingleLOC(countComments, dirToProcess).countLines(otherArgs[0]);
		         }else{ //from standard input
		         	// With no file argument, names are read from standard input until it ends.
		         	new MultiLOC(countComments, dirToProcess).countLines();
		         }

        }

        
        private static void printUsage()
        {
                System.err.println("Usage: ");
                System.err.println( "Single File LOC count (Unix): ");
                System.err.println( "  java -cp LOC.jar:Model/jargs.jar textui.LOC < file>" );
                System.err.println(" ");
                System.err.println("Multiple File LOC count (Unix): ");   
                System.err.println("  ls -1  | java -cp LOC.jar:Model/jargs.jar textui.LOC ");
                System.err.println("  ls -1 <path> | java -cp LOC.jar:Model/jargs.jar textui.LOC -d <path>");
                System.err.println("This usage is intended for use in a script for automated line counting of multiple files.");
        }  
      
}
