/*
 * Sorts integer comment types into bands. Types below 5 are match state, 5 to 12 are dot matrix,
 * 13 to 33 are standard and 34 to 40 are rich. Types 13 and 14 also map to teams 1 and 2.
 */
package uk.seltedor.nsfc;

class Comment{
	public static int getTeamFromType(int comment){
		
		if(comment == 13){
			return 1;
		}else if(comment == 14){
			return 2;
		}else{
			// Every type other than 13 or 14 maps to team 0.
			return 0;
		}
	}
	
	public static boolean isDotMatrixComment(int comment){
		
		if(comment >= 13){
			return false;
		}else if(comment < 5){
			return false;
		}else{
			return true;
		}
	}
	public static boolean isMatchStateComment(int comment){
		
		if(comment < 5){
			return true;
		}else{
			return false;
		}
	}
	public static boolean isRichComment(int comment){
		
		if(comment < 41){
			if(comment >= 34){
				return true;
			}
		}
		return false;
	}
	public static boolean isStandardComment(int comment){
		
		if(comment < 34){
			if(comment >= 13){
				return true;
			}
		}
		return false;
	}
}
