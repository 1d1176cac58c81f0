/*
 * Counts one file with a fresh LOCcounter set by the comment flag and prints the zero-padded count
 * followed by the name as given. On an I/O failure, it prints the exception instead of a count.
 */
package textui;

import Model.LOCcounter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SingleLOC {
	private LOCcounter theLOC;
	//defaults in case none set
	private boolean doComments = true;
	private String path = ""; //will be empty for current directory default

	public SingleLOC(boolean theDoComments, String theDirToProcess) {
		doComments = theDoComments;
		if (theDirToProcess != null ){
			path = theDirToProcess;
		}
	}
	
	public void countLines(String fileName) {
		int numberLines = 0;

		NumberFormat fmt = new DecimalFormat("00000");
		theLOC = new LOCcounter();

        // The directory is joined to the name directly, so it needs its own trailing separator:
        // src/ plus Foo.java gives src/Foo.java.
        try (BufferedReader in = new BufferedReader(new FileReader(path + fileName))) {
			theLOC.setCommentState(doComments);
	    	numberLines = theLOC.getLinesInFile(in);	    			
	    	System.out.println(fmt.format(numberLines) + " " + fileName);	    					
        } catch (IOException e) {
	    	System.out.println(e); 
        }
	}
}
