/*
 * Reads standard input line by line until the stream ends, trims each line, and returns the lines
 * as an array sized to exactly the number read. The main method prints the first line, if there is
 * one, as a quick check.
 */
package Model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class reads filenames from a text file using Standard In
 * It expects one filename on each line 
 */
 
public class FileList{
	public static String[] readFilenames(){
		String line = "";
    	int ii = 0;
		String[] arrayOfLines = new String[9999];

    	BufferedReader in = new BufferedReader(
                         	new InputStreamReader(System.in));

    	try {
			line = in.readLine();
			while (line != null) {
	    		arrayOfLines[ii] = line.trim();
	    		ii++;  
	    		line = in.readLine();
			}
	    }
		catch (IOException e) {
	    	// A read failure prints the exception and ends the process with status 1 instead of
	    	// returning partial input.
	    	System.out.println (e); 
	    	System.exit(1); 
		}

		// Copying ii entries into a right-sized array lets callers use length as the line count;
		// empty input gives a zero-length array.
		String[] originalArrayOfLines = new String[ii];

	    try {
	    	System.arraycopy (arrayOfLines,0,
						  	  originalArrayOfLines,0,ii);
		}
    	catch  (ArrayIndexOutOfBoundsException e) {
	    	System.out.println (e); 
	    	System.exit(1); 
    	}
		catch (ArrayStoreException e) {
	    	System.out.println (e); 
	    	System.exit(1); 
		}
    
	    return originalArrayOfLines;
    	
    }
    
   	public static void main (String args[]) {
   		String[] lines = FileList.readFilenames();

   		if (lines.length > 0) {
   			System.out.println(lines[0]);
   		}

    }
}
