/*
 * Evaluates and parses numbers from text held either as a String or as an int array of character
 * codes, with each array method mirroring a String method step for step. The two evaluators fold
 * an expression left to right with no operator precedence, recursing for bracketed groups and
 * function arguments, while the parse methods read a single number or @ variable. All of them
 * report where they stopped through the shared static m_closingBracket, which any nested call
 * overwrites, so each caller reads it straight after the call that set it.
 */
package uk.seltedor.nsfc;

class c_MathUtils {
	/**
	 * Variable table indexed by the character code that follows '@'; it must be filled before an
	 * expression uses '@'.
	 */
	static float[] m_SimpleVars;
	/**
	 * Where the last evaluation or parse stopped: the index of the ']' or ':' that ended a group,
	 * or the first index after a parsed number.
	 */
	static int m_closingBracket;

	c_MathUtils() {
	}

	// Evaluates a simple expression held as character codes: numbers, @var lookups,
	// + - * /, [..] groups, min/max and lerp calls. "a|b|t" lerps from a to b by t.
	// A ']' or ':' ends the current group and stores its position in m_closingBracket.
	public static float m_EvalFloat(final int[] s, int i, final int l) {
		if (l == 0) {
			return 0.0f;
		}
		// A '-' at termStart is a sign, not a subtraction: in "3*-2" it sits right after the '*',
		// giving 3 * -2 = -6, but any character in between, such as a space, makes it a
		// subtraction.
		int termStart = i;
		float result = 0.0f;
		boolean decimal = false;
		float value = 0.0f;
		float scale = 1.0f;
		// op combines the next finished term with result, while nextOp is the operator just read
		// and takes effect only after that term is folded in; with no precedence, "2+3*4" gives
		// (2+3)*4 = 20.
		int op = 0;
		int nextOp = 0;
		float lerpFrom = 0.0f;
		boolean apply = false;
		float sign = 1.0f;
		while (i < l) {
			if (s[i] == 64) {
				i++;
				value = m_SimpleVars[s[i]];
			} else if (s[i] < 48 || s[i] > 57) {
				// Characters not handled below, such as spaces, are skipped, though they still
				// move i past termStart.
				if (s[i] == 77 || s[i] == 109) {
					// the second letter picks max ('A') or min ('I')
					float first = m_EvalFloat(s, i + 4, l);
					// The first argument starts four characters after the letter and stops at a
					// ':' or ']', and the second starts just past that; for "MAX[2:5]" the first
					// reads 2 stopping at index 5 and the second reads 5 stopping at 7.
					float second = m_EvalFloat(s, m_closingBracket + 1, l);
					i++;
					if (s[i] == 65 || s[i] == 97) {
						value = bb_math2.g_Max2(first, second);
					} else if (s[i] == 73 || s[i] == 105) {
						value = bb_math2.g_Min2(first, second);
					}
					// If the second letter matches neither case, value is left unchanged; resuming
					// at the last closing position lets the loop's increment step past it.
					i = m_closingBracket;
				} else if (s[i] == 76 || s[i] == 108) {
					i += 5;
					// The first argument starts five characters after the letter, and each later
					// one starts just past where m_closingBracket was left.
					value = bb_math3.g_StandardLerp(m_EvalFloat(s, i, l), m_EvalFloat(s, m_closingBracket + 1, l),
							m_EvalFloat(s, m_closingBracket + 1, l));
					i = m_closingBracket;
				} else if (s[i] == 43) {
					nextOp = 0;
					apply = true;
				} else if (s[i] == 45) {
					if (i == termStart) {
						sign = -1.0f;
						apply = false;
					} else {
						nextOp = 1;
						apply = true;
					}
				} else if (s[i] == 42) {
					nextOp = 2;
					apply = true;
				} else if (s[i] == 47) {
					nextOp = 3;
					apply = true;
				} else if (s[i] == 124) {
					// In "a|b|t" the first '|' selects op 4, which keeps a as lerpFrom and makes b
					// the result; the second, seen while op is 4, selects op 5, which lerps from a
					// to b by t.
					nextOp = op == 4 ? 5 : 4;
					apply = true;
				} else if (s[i] == 91) {
					// The group's value becomes the current term, and resuming at its ']' skips
					// over the group's contents.
					i++;
					value = m_EvalFloat(s, i, l);
					i = m_closingBracket;
				} else if (s[i] == 93 || s[i] == 58) {
					// Jumping to the last index makes the increment below reach l, which forces
					// the pending term to be folded in before the loop ends.
					m_closingBracket = i;
					i = l - 1;
				} else if (s[i] == 46) {
					decimal = true;
				} else if (s[i] == 63) {
					// Returns without folding the pending term and without setting
					// m_closingBracket.
					return result;
				}
			} else {
				// Before '.' each digit shifts the value left; after it the scale shrinks first,
				// so "1.25" builds 1, then 1.2, then 1.25.
				if (decimal) {
					scale *= 0.1f;
				} else {
					value *= 10.0f;
				}
				value += (s[i] - 48) * scale;
			}
			i++;
			if (i == l) {
				apply = true;
			}
			if (apply) {
				float term = value * sign;
				if (op == 0) {
					result += term;
				} else if (op == 1) {
					result -= term;
				} else if (op == 2) {
					result *= term;
				} else if (op == 3) {
					result /= term;
				} else if (op == 4) {
					lerpFrom = result;
					result = term;
				} else if (op == 5) {
					result = bb_math3.g_StandardLerp(lerpFrom, result, term);
				}
				termStart = i;
				op = nextOp;
				decimal = false;
				value = 0.0f;
				scale = 1.0f;
				apply = false;
				sign = 1.0f;
			}
		}
		return result;
	}

	// String form of m_EvalFloat, evaluating up to the end of the string.
	public static float m_EvalFloat2(final String s, int i) {
		if (s.length() == 0) {
			return 0.0f;
		}
		int termStart = i;
		float result = 0.0f;
		boolean decimal = false;
		float value = 0.0f;
		float scale = 1.0f;
		int op = 0;
		int nextOp = 0;
		float lerpFrom = 0.0f;
		boolean apply = false;
		float sign = 1.0f;
		while (i < s.length()) {
			if (s.charAt(i) == '@') {
				i++;
				value = m_SimpleVars[s.charAt(i)];
			} else if (s.charAt(i) < '0' || s.charAt(i) > '9') {
				if (s.charAt(i) == 'M' || s.charAt(i) == 'm') {
					// the second letter picks max ('A') or min ('I')
					float first = m_EvalFloat2(s, i + 4);
					float second = m_EvalFloat2(s, m_closingBracket + 1);
					i++;
					if (s.charAt(i) == 'A' || s.charAt(i) == 'a') {
						value = bb_math2.g_Max2(first, second);
					} else if (s.charAt(i) == 'I' || s.charAt(i) == 'i') {
						value = bb_math2.g_Min2(first, second);
					}
					i = m_closingBracket;
				} else if (s.charAt(i) == 'L' || s.charAt(i) == 'l') {
					i += 5;
					value = bb_math3.g_StandardLerp(m_EvalFloat2(s, i), m_EvalFloat2(s, m_closingBracket + 1),
							m_EvalFloat2(s, m_closingBracket + 1));
					i = m_closingBracket;
				} else if (s.charAt(i) == '+') {
					nextOp = 0;
					apply = true;
				} else if (s.charAt(i) == '-') {
					if (i == termStart) {
						sign = -1.0f;
						apply = false;
					} else {
						nextOp = 1;
						apply = true;
					}
				} else if (s.charAt(i) == '*') {
					nextOp = 2;
					apply = true;
				} else if (s.charAt(i) == '/') {
					nextOp = 3;
					apply = true;
				} else if (s.charAt(i) == '|') {
					nextOp = op == 4 ? 5 : 4;
					apply = true;
				} else if (s.charAt(i) == '[') {
					i++;
					// The nested call runs toward the end of the string but stops at the first ']'
					// or ':' it meets, which bounds the group.
					value = m_EvalFloat2(s, i);
					i = m_closingBracket;
				} else if (s.charAt(i) == ']' || s.charAt(i) == ':') {
					m_closingBracket = i;
					i = s.length() - 1;
				} else if (s.charAt(i) == '.') {
					decimal = true;
				} else if (s.charAt(i) == '?') {
					return result;
				}
			} else {
				if (decimal) {
					scale *= 0.1f;
				} else {
					value *= 10.0f;
				}
				value += (s.charAt(i) - '0') * scale;
			}
			i++;
			if (i == s.length()) {
				apply = true;
			}
			if (apply) {
				float term = value * sign;
				if (op == 0) {
					result += term;
				} else if (op == 1) {
					result -= term;
				} else if (op == 2) {
					result *= term;
				} else if (op == 3) {
					result /= term;
				} else if (op == 4) {
					lerpFrom = result;
					result = term;
				} else if (op == 5) {
					result = bb_math3.g_StandardLerp(lerpFrom, result, term);
				}
				termStart = i;
				op = nextOp;
				decimal = false;
				value = 0.0f;
				scale = 1.0f;
				apply = false;
				sign = 1.0f;
			}
		}
		return result;
	}

	/**
	 * Reads one unsigned number or one @ variable from i, stopping at the first character that is
	 * neither a digit nor '.'; "12.5]" from 0 gives 12.5 and sets m_closingBracket to 4, or to i +
	 * 2 for a variable. An empty string returns 0 and leaves m_closingBracket unchanged.
	 */
	public static float m_ParseFloat(final String s, int i) {
		if (s.length() == 0) {
			return 0.0f;
		}
		float f = 0.0f;
		float scale = 1.0f;
		boolean decimal = false;
		if (s.charAt(i) == '@') {
			f = m_SimpleVars[s.charAt(i + 1)];
			i += 2;
		} else {
			int l = s.length();
			while (i < l) {
				if (s.charAt(i) < '0' || s.charAt(i) > '9') {
					if (s.charAt(i) != '.') {
						break;
					}
					decimal = true;
				} else {
					if (decimal) {
						scale *= 0.1f;
					} else {
						f *= 10.0f;
					}
					f += (s.charAt(i) - '0') * scale;
				}
				i++;
			}
		}
		m_closingBracket = i;
		return f;
	}

	/**
	 * Works like m_ParseFloat but reads only the half-open range i to j; an empty range returns 0
	 * without updating m_closingBracket.
	 */
	public static float m_ParseFloat2(final int[] s, final int i, final int j) {
		float f = 0.0f;
		float scale = 1.0f;
		boolean decimal = false;
		float l = 0.0f;
		int pos = 0;
		if (j - i == 0) {
			return 0.0f;
		}
		if (s[i] == 64) {
			f = m_SimpleVars[s[i + 1]];
			m_closingBracket = i + 2;
		} else {
			pos = i;
			for (;;) {
				if (pos < j) {
					if (s[pos] < 48 || s[pos] > 57) {
						if (s[pos] != 46) {
							break;
						}
						decimal = true;
					} else {
						if (decimal) {
							scale *= 0.1f;
						} else {
							l *= 10.0f;
						}
						l += (s[pos] - 48) * scale;
					}
					pos++;
				} else {
					break;
				}
			}
			m_closingBracket = pos;
			f = l;
		}
		return f;
	}

	/**
	 * String form of m_ParseFloat2 with the same range rules.
	 */
	public static float m_ParseFloat3(final String s, final int i, final int j) {
		float f = 0.0f;
		float scale = 1.0f;
		boolean decimal = false;
		float l = 0.0f;
		int pos = 0;
		if (j - i == 0) {
			return 0.0f;
		}
		if (s.charAt(i) == '@') {
			f = m_SimpleVars[s.charAt(i + 1)];
			m_closingBracket = i + 2;
		} else {
			pos = i;
			for (;;) {
				if (pos < j) {
					if (s.charAt(pos) < '0' || s.charAt(pos) > '9') {
						if (s.charAt(pos) != '.') {
							break;
						}
						decimal = true;
					} else {
						if (decimal) {
							scale *= 0.1f;
						} else {
							l *= 10.0f;
						}
						l += (s.charAt(pos) - '0') * scale;
					}
					pos++;
				} else {
					break;
				}
			}
			m_closingBracket = pos;
			f = l;
		}
		return f;
	}

}
